/*
 * Sealed base for detail rows; the header and meal items extend it.
 */
package app.experiment

sealed class ExperimentDetailsItem
