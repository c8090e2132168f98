/*
 * Holds the main title's mode and its two texts; @JvmField exposes them to Java as plain fields
 * without getters.
 */
package app.location

/**
 * What the main screen's title shows: the current experiment's title ([primaryText], pressing it
 * opens the experiment), or, with no experiment, [secondaryText].
 */
data class LocationState(@JvmField val mode: Mode, @JvmField val primaryText: String, @JvmField val secondaryText: String) {
    enum class Mode { NO_EXPERIMENT, EXPERIMENT }
}
