/*
 * Tracks a crash-report event, then turns link sharing on with changeLinkSharing(true).
 */
package app.webshare

import com.melmevio.android.ui.webshare.WebShareViewModel

suspend fun resetConfirmedAction(viewModel: WebShareViewModel) {
    viewModel.analyticsManager.trackCrashReport()

    viewModel.changeLinkSharing(true)
}
