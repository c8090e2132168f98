/*
 * Opens a link in a custom tab, using the context of the given ComposeView.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.ui.platform.ComposeView
import app.reminder.openCustomTab

class OpenUrlInBrowser(
    private val view: ComposeView,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        val context = view.context
        // A view with no context opens nothing and just returns.
        if (context == null) {
            return
        }
        openCustomTab(context, url)
        return
    }

}
