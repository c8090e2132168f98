/*
 * Composes the e-mail sign-up form from its own view model and the onboarding view model, with a
 * back action and two submit callbacks. SignUpEmailSubmitAction2 starts the sign-up. The Boolean
 * callback stores the follow-up in pendingAction: a dialog for true, the subscribe screen for
 * false.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.SignUpEmail
import androidx.compose.runtime.Composer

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
