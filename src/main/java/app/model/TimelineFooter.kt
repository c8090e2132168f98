/*
 * Optional title, subtitle and experiment separator plus an entry flag and a click callback.
 */
package app.model

data class TimelineFooter(
    @JvmField
    val title: String? = null,
    @JvmField
    val subtitle: String? = null,
    val experiment: ExperimentSeparator? = null,
    @JvmField
    val hasAnyEntry: Boolean = false,
    @JvmField
    val onTorleVanClicked: () -> Unit,
)
