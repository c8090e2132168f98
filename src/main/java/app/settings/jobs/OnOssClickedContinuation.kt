/*
 * Emits OssLicensesEvent straight away; it is not suspending and makes no analytics call.
 */
package app.settings.jobs

import com.melmevio.android.ui.settings.SettingsViewModel

fun SettingsViewModel.onOssClickedContinuation() {
    emit(SettingsViewModel.OssLicensesEvent)
}
