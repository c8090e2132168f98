/*
 * Next action of the coach-code screen: it navigates from the entry fragment to the screen that
 * shows the coach for the entered code, using the generated directions.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.reminder.navigateSafely
import navigation.navigateSafely
import onboarding.EnterCoachCodeFragmentDirections

class OpenCoachForInviteCodeAction(
    val fragment: EnterCoachCodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateSafely(EnterCoachCodeFragmentDirections.actionEnterCoachCodeFragmentToShowCoachForInviteCodeFragment())
    }
}
