package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.EnterInviteCode

class EnterCoachCodeContent(
    val fragment: EnterCoachCodeFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the other screens: (changed and 0xb) xor 2 must be 0.
        if (changed and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = rememberSystemUiController(composer)
            // Shares EnterInviteCode with the friend flow; isCoach = true plus the coach back and
            // open actions select the coach variant.
            EnterInviteCode(
                onboardingViewModel = fragment.viewModel,
                onPopBack = EnterCoachCodeBackAction(fragment),
                onOpenInvite = OpenCoachForInviteCodeAction(fragment),
                uiState = uiState,
                isCoach = true,
                composer = composer,
                changed = 0x6008,
                changed1 = 0,
            )
        }
    }

}
