/*
 * Singleton reset-path state that holds no data.
 */
package app.settings.resetpath

object Idle : ResetPathState()
