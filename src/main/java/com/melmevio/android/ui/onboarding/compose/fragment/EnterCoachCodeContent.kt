/*
 * Renders the shared invite-code entry screen in coach mode and wires it to the fragment's view
 * model, a remembered system UI controller and two navigation actions. Back goes up the stack, and
 * next opens the screen that shows the coach for the entered code.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.EnterInviteCode
import androidx.compose.runtime.Composer

/**
 * Entering a coach's invite code: a known code shows the coach.
 */
class EnterCoachCodeContent(
    val fragment: EnterCoachCodeFragment,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        // Passing isCoachInvite = true is what sets this apart from the friend entry content. Both
        // callbacks are built again on every recomposition and hold nothing but the fragment.
        EnterInviteCode(
            viewModel = fragment.viewModel,
            navigateBackCallback = EnterCoachCodeBackAction(fragment),
            navigateNextCallback = OpenCoachForInviteCodeAction(fragment),
            systemUiController = systemUiController,
            isCoachInvite = true,
        )
    }
}
