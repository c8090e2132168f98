/*
 * Login action on the terms screen: passes the Boolean it receives, with the onboarding view
 * model, to LogTermsLoginCoroutine inside a launched block, then takes the global login action
 * with false.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.di2.LoginDirections
import app.onboarding2.LogTermsLoginCoroutine
import app.reminder.navigateSafely
import navigation.navigateSafely

 class TermsAcceptedNavigateToIntentions(
     private val fragment: TermsAndConditionsFragment,
 ) : Function1<Boolean, Unit> {
     override fun invoke(value: Boolean) {
        fragment.onboardingViewModel.launch {
            LogTermsLoginCoroutine(
                fragment.onboardingViewModel,
                value,
            )
        }
        // Navigation does not depend on value; both true and false end on login.
        navigateSafely(
            fragment.findNavController(),
            LoginDirections.ActionGlobalLoginFragment(
                false,
            ),
        )
         return
     }
 }
