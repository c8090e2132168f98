/*
 * Zero-argument callback that sends ShowSettingsIdle to the view model that viewModelOf returns
 * for the given fragment.
 */
package app.profile

import com.melmevio.android.ui.profile.ProfileFragment
import com.melmevio.android.ui.profile.ProfileFragment.Companion.viewModelOf
import com.melmevio.android.ui.settings.SettingsViewModel

class OpenSettingsAction(val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModelOf()
            .onEvent(SettingsViewModel.ShowSettingsIdle)
    }
}
