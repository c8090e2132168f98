/*
 * Click listener that chooses its work from the action number fixed at construction and looks up
 * the profile view model when the click happens.
 */
package app.profile

import android.view.View
import com.melmevio.android.ui.profile.ProfileFragment
import com.melmevio.android.ui.settings.SettingsViewModel

/**
 * The own profile's buttons, by the number ProfileObserver gives them: 5 and 6 customize the
 * weekly and the detailed charts, 7 exports the summary as PDF, 8 signs an anonymous user up, 9
 * opens the current experiment's details.
 */
class ProfileClickListener(private val fragment: ProfileFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = ProfileFragment.viewModelOf(fragment)
        // Any number other than 5 to 8, not just 9, ends in the experiment handler. Actions 5 to 7
        // run suspending work inside viewModel.launch, while 8 only sends an event.
        when (action) {
            5 -> viewModel.launch { CustomizeSection1Coroutine(viewModel)() }
            6 -> viewModel.launch { CustomizeSection2Coroutine(viewModel)() }
            7 -> viewModel.launch { ExportSummaryClickedCoroutine(viewModel)() }
            8 -> viewModel.sendEvent(SettingsViewModel.SignUpEvent)
            else -> viewModel.onFriendExperimentClicked()
        }
    }
}
