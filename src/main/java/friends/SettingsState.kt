package friends

/**
 * State of the connection settings dialog.
 */
sealed interface SettingsState
