/*
 * Skip action for the name screen: leaves these onboarding steps by taking the global login
 * action, with false as its only argument, through navigateSafely.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.di2.LoginDirections
import app.reminder.navigateSafely
import navigation.navigateSafely

 class EnterYourNameSkipNavigation(
     private val fragment: EnterYourNameFragment,
 ) : Function0<Unit> {
     override fun invoke() {
        navigateSafely(
            fragment.findNavController(),
            LoginDirections.ActionGlobalLoginFragment(
                false,
            ),
        )
         return
     }
 }
