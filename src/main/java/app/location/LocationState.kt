package app.location

/**
 * What the main screen's title shows: the current experiment's title ([primaryText], pressing it
 * opens the experiment), or, with no experiment, [secondaryText].
 */
data class LocationState(val mode: Mode, val primaryText: String, val secondaryText: String) {
    enum class Mode { NO_EXPERIMENT, EXPERIMENT }
}
