package app.model

/**
 * Every field except the recap click handler has a default.
 */
data class TimelineFooter(
    val title: String? = null,
    val subtitle: String? = null,
    val experiment: ExperimentSeparator? = null,
    val hasAnyEntry: Boolean = false,
    @JvmField
    val onTorleVanClicked: () -> Unit,
)
