/*
 * Navigates from the main fragment to the connect-with-friend screen, passing the chosen friend
 * access code as the navigation argument.
 */
package com.melmevio.android.ui.connect

import com.melmevio.android.MainActivity
import com.melmevio.shared.firebase.data.FriendAccessCode
import app.main.async.MainFragmentDirections
import app.reminder.navigateSafely

class OpenFriendCodeAction(private val fragment: ConnectMainFragment) : (FriendAccessCode) -> Unit {

    override fun invoke(selectedFriendCode: FriendAccessCode) {
        val hostActivity = fragment.activity
        // When the fragment has no activity, or its host is not MainActivity, the action returns
        // without navigating.
        val mainActivity = hostActivity as? MainActivity ?: return
        mainActivity.navController.navigateSafely(
            MainFragmentDirections.actionMainFragmentToConnectWithFriendFragment(selectedFriendCode)
        )
    }
}
