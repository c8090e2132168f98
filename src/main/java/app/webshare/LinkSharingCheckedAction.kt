/*
 * Applies a toggle by first setting personalized ads to isChecked, then changing link sharing to
 * the same value.
 */
package app.webshare

import com.melmevio.android.ui.webshare.WebShareViewModel

suspend fun linkSharingCheckedAction(
        viewModel: WebShareViewModel,
        isChecked: Boolean
    ) {

    viewModel.analyticsManager.setPersonalizedAds(isChecked)
    viewModel.changeLinkSharing(isChecked)
}
