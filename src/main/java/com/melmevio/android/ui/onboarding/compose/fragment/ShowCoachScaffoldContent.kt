/*
 * Wraps the coach-for-invite-code content in window-insets provision, with insets neither consumed
 * nor animated.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for the coach found by an invite code.
 */
class ShowCoachScaffoldContent(
    val fragment: ShowCoachForInviteCodeFragment,
) {
    @Composable
    operator fun invoke() {
        ProvideWindowInsets(
            false,
            false,
        ) {
            ShowCoachInviteContent(fragment)()
        }
    }
}
