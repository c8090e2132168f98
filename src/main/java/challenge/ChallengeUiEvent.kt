/*
 * Sealed marker for challenge screen events, which also counts as a ViewState.
 */
package challenge

sealed interface ChallengeUiEvent : ViewState
