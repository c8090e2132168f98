package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import androidx.compose.ui.platform.ComposeView
import app.onboarding2.Subscribe
import androidx.compose.runtime.Composer

/**
 * The paywall with its success, logout, support and coach code actions.
 */
class SubscribeScreenContent(
    private val fragment: SubscribeFragment,
    private val view: ComposeView,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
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
