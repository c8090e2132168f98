/*
 * Back action for the screen that shows a friend for an invite code: it moves up by one navigation
 * destination.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController

class ShowFriendBackAction(
    val fragment: ShowFriendForInviteCodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
