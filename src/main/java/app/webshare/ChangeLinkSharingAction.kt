/*
 * Turns link sharing off by always calling changeLinkSharing with false.
 */
package app.webshare

import com.melmevio.android.ui.webshare.WebShareViewModel

suspend fun changeLinkSharingAction(viewModel: WebShareViewModel) {
    viewModel.changeLinkSharing(false)
}
