package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for entering a coach's invite code.
 */
class EnterCoachCodeScaffoldContent(
    private val fragment: EnterCoachCodeFragment,
) {
    @Composable
    operator fun invoke() {
        ProvideWindowInsets(consumeWindowInsets = false, windowInsetsAnimationsEnabled = false) {
            EnterCoachCodeContent(fragment)()
        }
    }
}
