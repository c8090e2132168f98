/*
 * Wraps the greeting content in ScreenScaffold, passing false for both flags.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import app.scaffold.ScreenScaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

class GreetingScaffold(
    private val fragment: GreetingFragment,
) {
    @Composable
    operator fun invoke() {
        // Built outside ScreenScaffold and invoked inside its content lambda; each composition of
        // this body makes a fresh instance.
        val content =
            GreetingContent(
                fragment = fragment,
            )
        ScreenScaffold(
            false,
            false,
        ) {
            content()
        }
    }
}
