package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for the terms and conditions.
 */
class TermsScaffold(
    private val fragment: TermsAndConditionsFragment,
    private val view: ComposeView,
) {
    @Composable
    operator fun invoke() {
        ProvideWindowInsets(consumeWindowInsets = false, windowInsetsAnimationsEnabled = false) {
            TermsContent(fragment = fragment, view = view)()
        }
    }
}
