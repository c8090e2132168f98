package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for the greeting screen: the window insets reach the greeting content.
 */
class GreetingScaffold(
    private val fragment: GreetingFragment,
) {
    @Composable
    operator fun invoke() {
        ProvideWindowInsets(consumeWindowInsets = false, windowInsetsAnimationsEnabled = false) {
            GreetingContent(fragment = fragment)()
        }
    }
}
