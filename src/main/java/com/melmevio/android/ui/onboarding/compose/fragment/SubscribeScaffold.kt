/*
 * Wraps the subscribe content in ScreenScaffold with both flags false. The ComposeView is carried
 * along with the fragment because the content hands it to the subscribe success action.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import app.scaffold.ScreenScaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

class SubscribeScaffold(
    private val fragment: SubscribeFragment,
    private val view: ComposeView,
) {
    @Composable
    operator fun invoke() {
        ScreenScaffold(
            false,
            false,
        ) {
            SubscribeScreenContent(fragment = fragment, view = view)()
        }
    }
}
