/*
 * Sealed state type for connecting; Idle is its one shown case.
 */
package app.friends.ui

sealed interface ConnectState
