package friends

/**
 * State of the connection settings dialog.
 */
sealed interface SettingsState

/** The name the connection settings dialog uses. */
typealias ConnectionSettingsState = SettingsState
