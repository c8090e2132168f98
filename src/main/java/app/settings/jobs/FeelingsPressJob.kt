/*
 * Logs an analytics call, then always emits an event showing the question list for the Feeling
 * entry type.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel
import com.melmevio.shared.firebase.data.EntryType

suspend fun feelingsPress(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackErrorShown()
    viewModel.sendEvent(SettingsViewModel.ShowQAList(EntryType.Feeling))
}
