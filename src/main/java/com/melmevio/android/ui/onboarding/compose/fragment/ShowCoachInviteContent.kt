package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.ShowFriendForInviteCode

class ShowCoachInviteContent(
    val fragment: ShowCoachForInviteCodeFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless (changed and 0xb) xor 2 is 0 and skipping is allowed.
        if (changed and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = rememberSystemUiController(composer)
            // Reuses the friend screen with isCoach = true. The name is read from
            // displayName.value during this composition, and friend supplies the id.
            ShowFriendForInviteCode(
                userToAdd = fragment.viewModel.displayName.value,
                userIdToAdd = fragment.viewModel.friend,
                onPopBack = ShowCoachBackAction(fragment),
                onOpenIntentionSelector = OpenIntentionSelectorFromFriendAction(fragment),
                uiState = uiState,
                isCoach = true,
                onboardingViewModel = fragment.viewModel,
                composer = composer,
                changed = 2293760,
                changed1 = 0,
            )
        }
    }

}
