/*
 * Opens the coach-code entry screen from the subscribe screen. Both branches use the same
 * direction, so the activity check only decides whether anything happens: nothing happens for a
 * null activity or any host other than the main or onboarding activity.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import com.melmevio.android.MainActivity
import com.melmevio.android.ui.onboarding.compose.OnboardingActivity
import app.reminder.navigateSafely
import navigation.navigateSafely
import onboarding.SubscribeFragmentDirections

class SubscribeToCoachCodeAction(
    val fragment: SubscribeFragment,
) : () -> Unit {
    override fun invoke() {
        // The activity is read once, so both type checks look at the same value.
        val activity = fragment.activity
        if (activity is MainActivity) {
            fragment.findNavController().navigateSafely(SubscribeFragmentDirections.actionSubscribeFragmentToEnterCoachCodeFragment())
        } else if (activity is OnboardingActivity) {
            fragment.findNavController().navigateSafely(SubscribeFragmentDirections.actionSubscribeFragmentToEnterCoachCodeFragment())
        }
    }
}
