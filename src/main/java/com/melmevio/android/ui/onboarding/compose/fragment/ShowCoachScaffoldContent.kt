package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for the coach found by an invite code.
 */
class ShowCoachScaffoldContent(
    private val fragment: ShowCoachForInviteCodeFragment,
) {
    @Composable
    operator fun invoke() {
        ProvideWindowInsets(consumeWindowInsets = false, windowInsetsAnimationsEnabled = false) {
            ShowCoachInviteContent(fragment)()
        }
    }
}
