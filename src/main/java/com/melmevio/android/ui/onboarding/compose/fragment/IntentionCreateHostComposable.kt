/*
 * Hosts the intention-writing screen by providing window insets around its content, which is
 * composed for the given fragment.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda

/**
 * Scaffold for writing an own intention.
 */
class IntentionCreateHostComposable(
    private val fragment: IntentionCreateFragment,
) {
    @Composable
    operator fun invoke() {
        // With both flags false, child screens still see the raw insets, and inset changes are not
        // animated.
        ProvideWindowInsets(consumeWindowInsets = false, windowInsetsAnimationsEnabled = false) {
            IntentionCreateContentLambda(fragment)()
        }
    }
}
