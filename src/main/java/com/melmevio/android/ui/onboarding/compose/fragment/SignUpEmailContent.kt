package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.SignUpEmail

/**
 * The e-mail sign-up form: the result of the sign-up decides what follows.
 */
class SignUpEmailContent(
    private val fragment: SignUpEmailFragment,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        SignUpEmail(
            fragment.signUpEmailViewModel,
            fragment.onboardingViewModel,
            SignUpEmailNavigateUp(
                fragment = fragment,
            ),
            SignUpEmailSetSubmitAction(
                fragment = fragment,
            ),
            SignUpEmailSubmitAction2(
                fragment = fragment,
            ),
            systemUiController,
        )
    }
}
