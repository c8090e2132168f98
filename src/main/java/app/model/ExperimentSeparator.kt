/*
 * Carries an id, title, subtitle and a date kept as text.
 */
package app.model

data class ExperimentSeparator(
    val id: String,
    val subtitle: String,
    val title: String,
    val date: String
)
