/*
 * ExperimentUiState singleton that saveExperiment sets while its repository request runs.
 */
package app.experiment

object SavingState : ExperimentUiState()
