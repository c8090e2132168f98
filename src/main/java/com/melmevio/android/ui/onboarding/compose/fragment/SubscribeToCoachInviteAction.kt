/*
 * Opens the screen that shows the coach for an invite code, but only when the subscribe fragment
 * sits in the main activity. In the onboarding activity, or when the fragment is detached,
 * invoking it does nothing.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import com.melmevio.android.MainActivity
import app.reminder.navigateSafely
import navigation.navigateSafely
import onboarding.SubscribeFragmentDirections

class SubscribeToCoachInviteAction(
    val fragment: SubscribeFragment,
) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity
        if (activity is MainActivity) {
            fragment.findNavController().navigateSafely(SubscribeFragmentDirections.actionSubscribeFragmentToShowCoachForInviteCodeFragment())
        }
    }
}
