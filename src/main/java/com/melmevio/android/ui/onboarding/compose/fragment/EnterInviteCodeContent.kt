/*
 * Renders the shared invite-code entry screen in friend mode and wires it to the fragment's view
 * model, a remembered system UI controller and two navigation actions. Back goes up the stack, and
 * next opens the screen that shows the friend for the entered code.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.EnterInviteCode
import androidx.compose.runtime.Composer

/**
 * Entering a friend's invite code: a known code shows the friend.
 */
class EnterInviteCodeContent(
    val fragment: EnterInviteCodeFragment,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        // Passing isCoachInvite = false is what sets this apart from the coach entry content. Both
        // callbacks are rebuilt on each recomposition and capture only the fragment.
        EnterInviteCode(
            viewModel = fragment.viewModel,
            navigateBackCallback = EnterInviteCodeBackAction(fragment),
            navigateNextCallback = OpenFriendForInviteCodeAction(fragment),
            systemUiController = systemUiController,
            isCoachInvite = false,
        )
    }
}
