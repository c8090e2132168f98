/*
 * Data-less ConnectViewState case, alongside Loading and AccessCodeLoaded.
 */
package app.friends.ui

object Ready : ConnectViewState
