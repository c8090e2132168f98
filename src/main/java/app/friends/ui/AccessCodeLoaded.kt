/*
 * Connect view state holding the access code that a lookup returned.
 */
package app.friends.ui

import com.melmevio.shared.firebase.data.FriendAccessCode

data class AccessCodeLoaded(val accessCode: FriendAccessCode) : ConnectViewState
