package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.EnterInviteCode

class EnterInviteCodeContent(
    val fragment: EnterInviteCodeFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when (changed and 0xb) xor 2 is 0 and the composer allows it.
        if (changed and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = rememberSystemUiController(composer)
            // Same composable as the coach code screen, but with isCoach = false and the friend
            // back and open actions.
            EnterInviteCode(
                onboardingViewModel = fragment.viewModel,
                onPopBack = EnterInviteCodeBackAction(fragment),
                onOpenInvite = OpenFriendForInviteCodeAction(fragment),
                uiState = uiState,
                isCoach = false,
                composer = composer,
                changed = 0x8,
                changed1 = 0x10,
            )
        }
    }

}
