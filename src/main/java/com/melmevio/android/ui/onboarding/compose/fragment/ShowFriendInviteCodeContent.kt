/*
 * Composes the friend-for-code screen from the view model's display name and friend, back and next
 * actions, a remembered system UI controller, a false flag and the view model itself.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.runtime.Composer

/**
 * The friend an invite code belongs to: next goes to the intention selector.
 */
class ShowFriendInviteCodeContent(
    private val fragment: ShowFriendForInviteCodeFragment,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        app.onboarding2.ShowFriendForInviteCode(
            fragment.viewModel.displayName.value,
            fragment.viewModel.friend,
            ShowFriendBackAction(fragment),
            ShowFriendNavigateToIntentionSelector(fragment),
            systemUiController,
            false,
            fragment.viewModel,
        )
    }
}
