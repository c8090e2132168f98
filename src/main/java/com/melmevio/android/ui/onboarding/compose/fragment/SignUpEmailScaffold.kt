/*
 * Wraps the e-mail sign-up content in ScreenScaffold with both flags false, building the content
 * object inside the lambda and invoking it immediately.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import app.scaffold.ScreenScaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for the e-mail sign-up form.
 */
class SignUpEmailScaffold(
    private val fragment: SignUpEmailFragment,
) {
    @Composable
    operator fun invoke() {
        ScreenScaffold(
            false,
            false,
        ) {
            SignUpEmailContent(fragment = fragment)()
        }
    }
}
