/*
 * Records a gallery-open analytics event, then emits a ShareProfileUrl event that carries the
 * given url.
 */
package app.webshare

import com.melmevio.android.ui.webshare.WebShareViewModel

suspend fun shareUrlClickedAction(
        viewModel: WebShareViewModel,
        url: String
    ) {

    viewModel.analyticsManager.trackGalleryOpen()
    viewModel.sendEvent(WebShareViewModel.ShareProfileUrl(url))
}
