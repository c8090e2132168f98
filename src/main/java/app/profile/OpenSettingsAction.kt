package app.profile

import com.melmevio.android.ui.profile.ProfileFragment
import com.melmevio.android.ui.settings.SettingsViewModel

/**
 * Each invocation sends ShowSettingsIdle through the fragment's view model.
 */
class OpenSettingsAction(val fragment: ProfileFragment) : () -> Unit {
    override fun invoke() {
        ProfileFragment.viewModelOf(fragment)
            .onEvent(SettingsViewModel.ShowSettingsIdle)
    }
}
