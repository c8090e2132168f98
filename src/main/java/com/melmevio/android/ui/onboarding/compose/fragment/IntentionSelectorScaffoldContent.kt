/*
 * Wraps the intention selector content in window-insets provision, with both inset flags turned
 * off.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for the intention selector.
 */
class IntentionSelectorScaffoldContent(
    val fragment: IntentionSelectorFragment,
) {
    @Composable
    operator fun invoke() {
        // These named arguments match the positional false, false that the other scaffolds in this
        // package use.
        ProvideWindowInsets(consumeWindowInsets = false, windowInsetsAnimationsEnabled = false) {
            IntentionSelectorContent(fragment)()
        }
    }
}
