/*
 * Pending follow-up for the e-mail form when false is reported: hands a block that runs
 * LogAccountCreatedEmailTask to the onboarding view model's launch, then goes to the subscribe
 * screen.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.onboarding2.LogAccountCreatedEmailTask
import app.onboarding.base.SignUpEmailComposeDirections
import app.reminder.navigateSafely
import navigation.navigateSafely

class SignUpEmailNavigateToSignUp(
    private val fragment: SignUpEmailFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.onboardingViewModel.launch {
            LogAccountCreatedEmailTask(
                fragment.onboardingViewModel,
            ).run()
        }
        navigateSafely(
            fragment.findNavController(),
            SignUpEmailComposeDirections
                .ActionSignUpEmailComposeFragmentToSubscribeFragment(
                    null,
                ),
        )
        return
    }
}
