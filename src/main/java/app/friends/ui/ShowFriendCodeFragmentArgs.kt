/*
 * Reads the show-friend-code screen's single code argument back from a Bundle, under the same key
 * that InviteFriendNavigationArgs2 writes.
 */
package app.friends.ui

import android.os.Bundle
import androidx.navigation.NavArgs

data class ShowFriendCodeFragmentArgs(
    val code: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShowFriendCodeFragmentArgs {
            bundle.classLoader = ShowFriendCodeFragmentArgs::class.java.classLoader
            val __code : String?
            if (bundle.containsKey("code")) {
                __code = bundle.getString("code")
                // Unlike inviteCode in ConnectWithFriendFragmentArgs, this value must be non-null:
                // a present key holding null throws, as does a missing key.
                if (__code == null) {
                    throw IllegalArgumentException("Argument \"code\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"code\" is missing and does not have an android:defaultValue")
            }
            return ShowFriendCodeFragmentArgs(__code)
        }
    }
}
