/*
 * Closed parent type for login option states such as Loading and OptionsLoaded.
 */
package app.loginsettings

sealed class LoginOptionsState
