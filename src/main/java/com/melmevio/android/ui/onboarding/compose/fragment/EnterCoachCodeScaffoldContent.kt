/*
 * Wraps the coach-code content in window-insets provision, so the entry screen composes inside an
 * insets provider.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for entering a coach's invite code.
 */
class EnterCoachCodeScaffoldContent(
    val fragment: EnterCoachCodeFragment,
) {
    @Composable
    operator fun invoke() {
        // The positional false, false stand for consumeWindowInsets and
        // windowInsetsAnimationsEnabled, as the intention selector scaffold names them.
        ProvideWindowInsets(
            false,
            false,
        ) {
            EnterCoachCodeContent(fragment)()
        }
    }
}
