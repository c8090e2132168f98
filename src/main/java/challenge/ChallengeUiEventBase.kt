/*
 * Sealed base class for challenge UI events; it adds no members.
 */
package challenge

sealed class ChallengeUiEventBase : ChallengeUiEvent
