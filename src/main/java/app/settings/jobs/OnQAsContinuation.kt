/*
 * Records an analytics call, then emits ShowQAList fixed to EntryType.Food, so this path never
 * requests another entry type.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel
import com.melmevio.shared.firebase.data.EntryType

suspend fun SettingsViewModel.onQAsContinuation() {
    analyticsManager.trackFriendAdded()
    emit(SettingsViewModel.ShowQAList(EntryType.Food))
}
