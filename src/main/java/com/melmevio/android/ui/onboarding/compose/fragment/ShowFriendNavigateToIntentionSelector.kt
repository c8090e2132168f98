/*
 * Next action on the friend-for-code screen: takes the friend-to-intention-selector navigation
 * action through navigateSafely on the fragment's controller, and logs nothing before navigating.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.reminder.navigateSafely
import navigation.navigateSafely
import com.melmevio.android.R

class ShowFriendNavigateToIntentionSelector(
    private val fragment: ShowFriendForInviteCodeFragment,
) : Function0<Unit> {
    override fun invoke() {
        navigateSafely(
            fragment.findNavController(),
            ActionOnlyNavDirections(R.id.action_showFriendForInviteCodeFragment_to_intentionSelectorFragment),
        )
    }
}
