/*
 * Only makes a single analytics call and emits no event.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun screenViewLog(viewModel: SettingsViewModel) {
    viewModel.analyticsManager.trackBackgrounded()
}
