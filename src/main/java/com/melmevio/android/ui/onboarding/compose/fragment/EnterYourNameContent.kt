/*
 * Composes the name-entry screen from the fragment's view model, a remembered system UI controller
 * and three navigation callbacks: back pops the stack, skip goes to login, and continue picks the
 * next step.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.runtime.Composer

class EnterYourNameContent(
    private val fragment: EnterYourNameFragment,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        app.onboarding2.EnterYourName(
            fragment.viewModel,
            EnterYourNameNavigateUp(fragment = fragment),
            EnterYourNameSkipNavigation(fragment = fragment),
            EnterYourNameContinueNavigation(fragment = fragment),
            systemUiController,
        )
    }
}
