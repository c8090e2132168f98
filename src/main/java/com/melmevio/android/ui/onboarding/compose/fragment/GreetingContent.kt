/*
 * Composes the greeting screen, passing it whether the view model holds an invite code, plus the
 * two navigation callbacks.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.Greeting
import androidx.compose.runtime.Composer

/**
 * The greeting: next goes to name entry, login to the login screen.
 */
class GreetingContent(
    private val fragment: GreetingFragment,
) {
    @Composable
    operator fun invoke() {
        // Kept across recompositions by remember, so Greeting receives the same controller on each
        // pass.
        val systemUiController = rememberSystemUiController()
        Greeting(
            fragment.viewModel.inviteCode.value != null,
            GreetingNavigateToEnterYourName(fragment = fragment),
            GreetingNavigateToIntentions(fragment = fragment),
            fragment.viewModel,
            systemUiController,
        )
    }
}
