/*
 * Callback that moves from sign-up to the login screen, first handing a sign-up login log action
 * to the view model.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.di2.LoginDirections
import kotlin.jvm.internal.Lambda
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.onboarding2.LogSignUpLoginAction

internal class SignUpFragmentNavigateLambda(private val fragment: SignUpFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // The logging block goes to the view model's launch, and navigation follows straight on
        // without using any result from it.
        fragment.getOnboardingViewModel().launch { LogSignUpLoginAction(fragment.getOnboardingViewModel()) }
        fragment.findNavController().navigateSafely(LoginDirections.ActionGlobalLoginFragment(false))
    }
}
