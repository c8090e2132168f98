/*
 * Sealed base for experiment screen states; IdleState and SavingState derive from it.
 */
package app.experiment

sealed class ExperimentUiState
