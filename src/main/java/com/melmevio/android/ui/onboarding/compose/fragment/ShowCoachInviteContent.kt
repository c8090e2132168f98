/*
 * Shows whom an invite code belongs to, in coach mode. The display name and the access-code state
 * come from the fragment's onboarding view model. Back goes up the stack, and next opens the
 * intention selector.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.google.accompanist.systemuicontroller.SystemUiController
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.shared.firebase.data.FriendAccessCode
import app.onboarding2.ShowFriendForInviteCode
import androidx.compose.runtime.Composer

/**
 * The coach an invite code belongs to: next goes to the intention selector.
 */
class ShowCoachInviteContent(
    val fragment: ShowCoachForInviteCodeFragment,
) {
    @Composable
    operator fun invoke() {
        // Named uiState to match the callee's parameter, but it holds the remembered system UI
        // controller.
        val uiState = rememberSystemUiController()
        // The display name is read here as a plain String. The access code is passed on as a State
        // holding a nullable FriendAccessCode, so the callee reads it itself and has to handle
        // null.
        ShowFriendForInviteCode(
            userToAdd = fragment.viewModel.displayName.value,
            userIdToAdd = fragment.viewModel.friend,
            onPopBack = ShowCoachBackAction(fragment),
            onOpenIntentionSelector = OpenIntentionSelectorFromFriendAction(fragment),
            uiState = uiState,
            isCoach = true,
            onboardingViewModel = fragment.viewModel,
        )
    }
}

/**
 * A private forwarder: it passes every argument unchanged and in the same order to the
 * app.onboarding2 composable of the same name.
 */
@Composable private fun ShowFriendForInviteCode(userToAdd: String, userIdToAdd: State<FriendAccessCode?>, onPopBack: () -> Unit, onOpenIntentionSelector: () -> Unit, uiState: SystemUiController, isCoach: Boolean, onboardingViewModel: OnboardingViewModel) = app.onboarding2.ShowFriendForInviteCode(userToAdd, userIdToAdd, onPopBack, onOpenIntentionSelector, uiState, isCoach, onboardingViewModel)
