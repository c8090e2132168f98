/*
 * Sealed base class; DismissEvent and NoOpEvent are its singleton subclasses.
 */
package app.main.async

sealed class MainEvent
