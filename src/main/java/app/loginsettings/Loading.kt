/*
 * Singleton LoginOptionsState case with no data, for the loading phase.
 */
package app.loginsettings

object Loading  : LoginOptionsState()
