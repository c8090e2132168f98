package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.ui.platform.ComposeView
import app.onboarding2.Subscribe
import androidx.compose.runtime.Composer

/**
 * Root content of the subscribe screen. It hands the fragment's view models and navigation actions
 * to Subscribe, and the view to the success action.
 */
class SubscribeScreenContent(
    private val fragment: SubscribeFragment,
    private val view: ComposeView,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        // ShowIntercomMessengerAction is a single shared object, while every other action is
        // built from this fragment.
        Subscribe(
            fragment.viewModel,
            fragment.onboardingViewModel,
            SubscribeSuccessAction(view, fragment),
            SubscribeBackAction(fragment),
            ShowIntercomMessengerAction,
            SubscribeToCoachCodeAction(fragment),
            SubscribeToCoachInviteAction(fragment),
            SubscribeRequireActivityAction(fragment),
            false,
            systemUiController,
        )
    }
}
