/*
 * Callback that forwards each invocation to the profile view model's onFriendExperimentClicked,
 * looked up from the fragment at call time.
 */
package app.profile

import com.melmevio.android.ui.profile.ProfileFragment

/**
 * Opens the details of the experiment named on the profile.
 */
class ExperimentClickAction(private val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        ProfileFragment.viewModelOf(fragment).onFriendExperimentClicked()
    }
}
