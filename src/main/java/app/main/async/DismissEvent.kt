/*
 * A data-free singleton case of the sealed MainEvent class.
 */
package app.main.async

object DismissEvent : MainEvent()
