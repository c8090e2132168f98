/*
 * Copies the view model's friend code to the system clipboard, using the code as both clip label
 * and text, then sends StatelessEventF once the clip is set.
 */
package app.friends.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import app.ui.StatelessEventF
import com.melmevio.android.ui.friends.add.ShowFriendCodeViewModel

fun ShowFriendCodeViewModel.copyCodeToClipBoard(context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText(friendCode, friendCode)

    clipboard.setPrimaryClip(clip)

    sendEvent(StatelessEventF)
}
