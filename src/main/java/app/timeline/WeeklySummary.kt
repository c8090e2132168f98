/*
 * Holds up to three summary text lines, and only the first is required.
 */
package app.timeline

data class WeeklySummary(
    val line1: String,
    val line2: String? = null,
    val line3: String? = null
)
