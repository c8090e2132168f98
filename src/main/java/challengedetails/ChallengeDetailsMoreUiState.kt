/*
 * Loaded is the only state, so a when over this type needs one branch.
 */
package challengedetails

/**
 * State of the read-only challenge details; the challenge comes from the navigation arguments.
 */
sealed interface ChallengeDetailsMoreUiState

object Loaded : ChallengeDetailsMoreUiState
