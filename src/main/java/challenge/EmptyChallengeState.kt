/*
 * Shared singleton ChallengeState that is built with a null argument.
 */
package challenge

object EmptyChallengeState : ChallengeState(null)
