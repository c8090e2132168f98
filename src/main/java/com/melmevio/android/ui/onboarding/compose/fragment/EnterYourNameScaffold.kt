package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import app.scaffold.ScreenScaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

/**
 * Scaffold for the name screen. Only the content differs from the other scaffolds here.
 */
class EnterYourNameScaffold(
    private val fragment: EnterYourNameFragment,
) {
    @Composable
    operator fun invoke() {
        ScreenScaffold(
            false,
            false,
        ) {
            EnterYourNameContent(fragment = fragment)()
        }
    }
}
