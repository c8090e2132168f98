/*
 * Describes navigation from the enter-friend-code screen to the connect-with-friend screen,
 * packing the access code and invite code into a Bundle under the keys that
 * ConnectWithFriendFragmentArgs reads back.
 */
package app.friends.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.FriendAccessCode
import java.io.Serializable

class InviteFriendNavigationArgs {
    companion object {
        /**
         * inviteCode defaults to null, but its key is still written, which satisfies the presence
         * check on the reading side.
         */
        fun actionEnterFriendCodeToConnectWithFriend(
            accessCode: FriendAccessCode?,
            inviteCode: String? = null
        ): NavDirections = ActionEnterFriendCodeFragmentToConnectWithFriendFragment(accessCode, inviteCode)
    }
    data class ActionEnterFriendCodeFragmentToConnectWithFriendFragment(
        val accessCode: FriendAccessCode?,
        val inviteCode: String?
    ) : NavDirections {
        /**
         * Resolved on each read from the navigation graph's action id.
         */
        override val actionId: Int
            get() = R.id.action_enterFriendCodeFragment_to_connectWithFriendFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Parcelable is tried before Serializable; a null accessCode still stores a null
                // entry under the key.
                if (Parcelable::class.java.isAssignableFrom(FriendAccessCode::class.java)) {
                    result.putParcelable("accessCode", accessCode as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(FriendAccessCode::class.java)) {
                    result.putSerializable("accessCode", accessCode as Serializable?)
                } else {
                    throw UnsupportedOperationException(FriendAccessCode::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("inviteCode", this.inviteCode)
                return result
            }
    }
}
