/*
 * Wraps the friend invite-code content in window-insets provision, so the entry screen composes
 * inside an insets provider.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for entering a friend's invite code.
 */
class EnterInviteCodeScaffoldContent(
    private val fragment: EnterInviteCodeFragment,
) {
    @Composable
    operator fun invoke() {
        // The positional false, false stand for consumeWindowInsets and
        // windowInsetsAnimationsEnabled, with insets neither consumed nor animated.
        ProvideWindowInsets(
            false,
            false,
        ) {
            EnterInviteCodeContent(
                fragment,
            )()
        }
    }
}
