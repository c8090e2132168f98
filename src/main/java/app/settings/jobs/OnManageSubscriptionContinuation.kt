/*
 * Records an analytics call, then emits ManageSubscriptionEvent from the view model.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

suspend fun SettingsViewModel.onManageSubscriptionContinuation() {
    analyticsManager.trackPhotoAdded()
    emit(SettingsViewModel.ManageSubscriptionEvent)
}
