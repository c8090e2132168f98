/*
 * Single shown ConnectState case, a stateless object with no data.
 */
package app.friends.ui

object Idle : ConnectState
