/*
 * Opens the system share chooser with the invite link set inside a localized text template and
 * sent as plain text.
 */
package com.melmevio.android.ui.connect

import android.content.Intent
import androidx.fragment.app.Fragment
import com.melmevio.android.R

class ShareInviteLinkAction(private val fragment: Fragment): (String) -> Unit {

    override fun invoke(link: String) {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.invite_link_with_text, link))
            type = "text/plain"
        }

        // A null title leaves the chooser with its default title.
        val shareIntent = Intent.createChooser(sendIntent, null)
        fragment.startActivity(shareIntent)
    }
}
