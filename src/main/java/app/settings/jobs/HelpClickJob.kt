/*
 * Suspending handler that tracks the help open in analytics, then sends an event carrying the
 * how-to title resource.
 */
package app.settings.jobs

import com.melmevio.android.R
import com.melmevio.android.ui.settings.SettingsViewModel

/**
 * The how-to row opens the coming-soon page under its own title.
 */
suspend fun helpClick(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackHelpOpen()
    viewModel.sendEvent(SettingsViewModel.ExperimentEvent(R.string.pref_howto_title))
}
