/*
 * Closed set of events whose only case is the singleton Dismissed.
 */
package app.experiment

sealed class ExperimentDetailsEvent {
    object Dismissed: ExperimentDetailsEvent()
}
