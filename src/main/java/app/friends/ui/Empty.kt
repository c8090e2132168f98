/*
 * Data-less AvatarState case, alongside the Normal and Premium cases.
 */
package app.friends.ui

object Empty : AvatarState
