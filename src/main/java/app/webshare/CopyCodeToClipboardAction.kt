/*
 * Copies the given URL to the system clipboard as plain text, then sends a dismiss event so the
 * share UI can close.
 */
package app.webshare

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.melmevio.android.ui.webshare.WebShareViewModel

fun copyCodeToClipboardAction(
        context: Context,
        viewModel: WebShareViewModel,
        url: String
    ) {

    val clipboard =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    // The URL serves as both the clip label and its text.
    clipboard.setPrimaryClip(
        ClipData.newPlainText(url, url)
    )
    viewModel.sendEvent(WebShareViewModel.ShareDismissAction)
}
