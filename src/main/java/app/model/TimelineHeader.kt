/*
 * Pairs a required goal text with an optional experiment text.
 */
package app.model

data class TimelineHeader(
    val goal: String,
    val experiment: String?,
)
