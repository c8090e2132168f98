/*
 * Back action for the subscribe screen. What it does depends on the host activity: in the main
 * activity it pops the main fragment, and in the onboarding activity it navigates up.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import com.melmevio.android.MainActivity
import com.melmevio.android.ui.onboarding.compose.OnboardingActivity
import app.reminder.popMainFragment
import navigation.popMainFragment

class SubscribeBackAction(
    val fragment: SubscribeFragment,
) : () -> Unit {
    override fun invoke() {
        // The activity is null when the fragment is not attached. In that case, or when the host
        // is some other activity, neither branch runs and the call does nothing.
        val activity = fragment.activity
        if (activity is MainActivity) {
            fragment.findNavController().popMainFragment()
        } else if (activity is OnboardingActivity) {
            fragment.findNavController().navigateUp()
        }
    }
}
