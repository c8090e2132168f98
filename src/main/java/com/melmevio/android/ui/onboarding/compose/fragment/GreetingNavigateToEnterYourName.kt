/*
 * Next action on the greeting: takes the greeting-to-name navigation action, which has no
 * arguments, through navigateSafely on the fragment's controller, so name entry follows the
 * greeting.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.reminder.navigateSafely
import navigation.navigateSafely
import com.melmevio.android.R

 class GreetingNavigateToEnterYourName(
     private val fragment: GreetingFragment,
 ) : Function0<Unit> {
     override fun invoke() {
        navigateSafely(
            fragment.findNavController(),
            ActionOnlyNavDirections(R.id.action_greetingFragment_to_enterYourNameFragment),
        )
         return
     }
 }
