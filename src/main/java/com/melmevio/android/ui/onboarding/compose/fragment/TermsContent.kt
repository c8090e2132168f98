package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.ui.platform.ComposeView
import app.onboarding2.TermsAndConditions
import androidx.compose.runtime.Composer

/**
 * The terms: accepting goes on to sign-up, login to the login screen, links open in a browser tab.
 */
class TermsContent(
    private val fragment: TermsAndConditionsFragment,
    private val view: ComposeView,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        // There are two accept callbacks. The first leads to sign-up and the second to login;
        // both log the accepted flag.
        TermsAndConditions(
            TermsNavigateUp(fragment = fragment),
            TermsAcceptedNavigateToSignUp(fragment = fragment),
            TermsAcceptedNavigateToIntentions(fragment = fragment),
            OpenUrlInBrowser(view = view),
            systemUiController,
        )
    }
}
