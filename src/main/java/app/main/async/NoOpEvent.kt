/*
 * Another data-free singleton case of the sealed MainEvent class.
 */
package app.main.async

object NoOpEvent : MainEvent()
