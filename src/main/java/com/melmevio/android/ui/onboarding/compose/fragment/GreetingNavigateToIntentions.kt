/*
 * Login action on the greeting: takes the global login action with false as its argument, the same
 * call that the name screen's skip action makes.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.di2.LoginDirections
import app.reminder.navigateSafely
import navigation.navigateSafely

 class GreetingNavigateToIntentions(
     private val fragment: GreetingFragment,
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
