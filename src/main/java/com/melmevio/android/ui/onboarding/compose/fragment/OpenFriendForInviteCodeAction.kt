/*
 * Next action of the friend invite-code screen: it navigates from the entry fragment to the screen
 * that shows the friend for the entered code, using the generated directions.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.reminder.navigateSafely
import navigation.navigateSafely
import onboarding.EnterInviteCodeFragmentDirections

class OpenFriendForInviteCodeAction(
    val fragment: EnterInviteCodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateSafely(EnterInviteCodeFragmentDirections.actionEnterInviteCodeFragmentToShowFriendForInviteCodeFragment())
    }
}
