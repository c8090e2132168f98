package app.experiment

/**
 * Singleton ExperimentUiState for the idle case; it carries no data.
 */
object IdleState : ExperimentUiState()
