package challenge

/**
 * Stateless singleton event, so all uses share one instance.
 */
object ClearChallengeAction : ChallengeUiEvent
