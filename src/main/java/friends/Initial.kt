/*
 * Fieldless singleton SettingsState; every reference is the same instance.
 */
package friends

object Initial : SettingsState
