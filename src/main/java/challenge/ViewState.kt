package challenge

/**
 * View state of the challenge selectors; ChallengeUiEvent states are view states.
 */
interface ViewState
