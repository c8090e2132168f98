/*
 * Next action of the screen that shows a coach for an invite code: it navigates to the intention
 * selector through the action generated for that transition.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.reminder.navigateSafely
import navigation.navigateSafely
import onboarding.ShowCoachForInviteCodeFragmentDirections

class OpenIntentionSelectorFromFriendAction(
    val fragment: ShowCoachForInviteCodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateSafely(ShowCoachForInviteCodeFragmentDirections.actionShowFriendForInviteCodeFragmentToIntentionSelectorFragment())
    }
}
