/*
 * Navigation action from the invite-friend screen to the show-friend-code screen, carrying one
 * non-null code under the key "code".
 */
package app.friends.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.melmevio.android.R

class InviteFriendNavigationArgs2 {
    companion object {
        fun actionInviteFriendToShowFriendCode(code: String): NavDirections =
            ActionInviteFriendFragmentToShowFriendCodeFragment(code)
    }
    data class ActionInviteFriendFragmentToShowFriendCodeFragment(
        val code: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_inviteFriendFragment_to_showFriendCodeFragment
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Because code is non-null, ShowFriendCodeFragmentArgs.fromBundle finds a non-null
                // value here and does not throw.
                result.putString("code", this.code)
                return result
            }
    }
}
