/*
 * Sign-up submit callback that only starts an account-details log action through the onboarding
 * view model, without navigating.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import kotlin.jvm.internal.Lambda
import app.onboarding2.LogAccountSeeDetailsAction

internal class SignUpSubmitLambda(private val fragment: SignUpFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        fragment.getOnboardingViewModel().launch { LogAccountSeeDetailsAction(fragment.getOnboardingViewModel()) }
    }
}
