package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import app.commentsheet.rememberCommentSheetState
import app.onboarding2.SubscribeScreen

/**
 * Root content of the subscribe screen. It hands the fragment's view models and navigation actions
 * to SubscribeScreen, and the view to the success action.
 */
class SubscribeScreenContent(
    private val fragment: SubscribeFragment,
    private val view: ComposeView,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Skips only when changed masked with 11 (0b1011) equals 2 (0b0010) and the composer
        // reports it may skip.
        if (((changed and 11) xor 2) == 0 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            val commentSheetState = rememberCommentSheetState(composer)
            // ShowIntercomMessengerAction is a single shared object, while every other action is
            // built from this fragment.
            SubscribeScreen(
                fragment.viewModel,
                fragment.onboardingViewModel,
                SubscribeSuccessAction(view, fragment),
                SubscribeBackAction(fragment),
                ShowIntercomMessengerAction,
                SubscribeToCoachCodeAction(fragment),
                SubscribeToCoachInviteAction(fragment),
                SubscribeRequireActivityAction(fragment),
                false,
                commentSheetState,
                composer,
                24648,
                256,
            )
        }
    }

}
