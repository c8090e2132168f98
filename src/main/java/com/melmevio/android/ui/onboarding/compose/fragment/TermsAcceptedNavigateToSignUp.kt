/*
 * Accept action on the terms screen: passes the Boolean it receives, with the onboarding view
 * model, to LogTermsApproveCoroutine inside a launched block, then opens the sign-up screen.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.onboarding2.LogTermsApproveCoroutine
import app.reminder.navigateSafely
import navigation.navigateSafely
import com.melmevio.android.R

 class TermsAcceptedNavigateToSignUp(
     private val fragment: TermsAndConditionsFragment,
 ) : Function1<Boolean, Unit> {
     override fun invoke(value: Boolean) {
        fragment.onboardingViewModel.launch {
            LogTermsApproveCoroutine(
                fragment.onboardingViewModel,
                value,
            )
        }
        // Both values of the flag lead to the same sign-up screen; only the logging step receives
        // it.
        navigateSafely(
            fragment.findNavController(),
            ActionOnlyNavDirections(R.id.action_termsAndConditionsFragment_to_signUpFragment),
        )
         return
     }
 }
