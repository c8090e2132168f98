/*
 * A data-free ChallengeUiEvent singleton; every reference points to the same instance.
 */
package challenge

object NoOpChallengeAction : ChallengeUiEvent
