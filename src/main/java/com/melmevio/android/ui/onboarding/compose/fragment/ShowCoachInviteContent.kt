package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.ShowFriendForInviteCode
import androidx.compose.runtime.Composer

/**
 * The coach an invite code belongs to: next goes to the intention selector.
 */
class ShowCoachInviteContent(
    private val fragment: ShowCoachForInviteCodeFragment,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        // Reuses the friend screen with isCoach = true. The name is read from
        // displayName.value during this composition, and friend supplies the id.
        ShowFriendForInviteCode(
            name = fragment.viewModel.displayName.value,
            friend = fragment.viewModel.friend,
            navigateBackCallback = ShowCoachBackAction(fragment),
            navigateNextCallback = OpenIntentionSelectorFromFriendAction(fragment),
            systemUiController = systemUiController,
            isFriendCode = true,
            viewModel = fragment.viewModel,
        )
    }
}
