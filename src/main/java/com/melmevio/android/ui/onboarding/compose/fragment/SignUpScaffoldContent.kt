/*
 * Wraps the sign-up content in window-insets provision, with insets neither consumed nor animated.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for the sign-up choices.
 */
class SignUpScaffoldContent(
    private val fragment: SignUpFragment,
) {
    @Composable
    operator fun invoke() {
        ProvideWindowInsets(
            false,
            false,
        ) {
            SignUpContentScreen(
                fragment,
            )()
        }
    }
}
