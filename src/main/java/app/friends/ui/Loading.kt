/*
 * ConnectViewState shown while a repository call is in progress.
 */
package app.friends.ui

object Loading : ConnectViewState
