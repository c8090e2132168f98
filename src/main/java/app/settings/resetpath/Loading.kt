/*
 * Reset-path state singleton that carries no data.
 */
package app.settings.resetpath

object Loading : ResetPathState()
