package challenge

/**
 * Stateless singleton event, so all uses share one instance.
 */
object ClearChallengeAction : ChallengeUiEvent

/** The name the challenge coroutines set it under. */
typealias ClearAction = ClearChallengeAction
