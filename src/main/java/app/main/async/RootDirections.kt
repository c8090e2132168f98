/*
 * A single shared MainEvent instance that carries no data.
 */
package app.main.async

object RootDirections : MainEvent()
