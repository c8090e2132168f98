/*
 * Callback that fetches the profile view model on every call and sends a ShowConnectionSettings
 * event carrying the current friend list item.
 */
package app.profile

import com.melmevio.android.ui.profile.ProfileFragment
import com.melmevio.android.ui.profile.ProfileViewModel

/**
 * Opens the connection settings of the friend whose profile is shown; does nothing on the user's
 * own profile.
 */
class OpenFriendProfileAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        val viewModel = ProfileFragment.viewModelOf(fragment)
        // A null friendListItem returns here, so no event is sent.
        val friendListItem = viewModel.friendListItem ?: return
        viewModel.sendEvent(ProfileViewModel.ShowConnectionSettings(friendListItem))
    }
}
