/*
 * Wraps the terms content in ScreenScaffold with both flags false. The ComposeView is needed
 * because the content builds OpenUrlInBrowser from it, which reads the view's context when a link
 * is opened.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import app.scaffold.ScreenScaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

class TermsScaffold(
    private val fragment: TermsAndConditionsFragment,
    private val view: ComposeView,
) {
    @Composable
    operator fun invoke() {
        ScreenScaffold(
            false,
            false,
        ) {
            TermsContent(
                fragment = fragment,
                view = view,
            )()
        }
    }
}
