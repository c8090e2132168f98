package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.IntentionSelector

class IntentionSelectorContent(
    val fragment: IntentionSelectorFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the masked flags give (changed and 0xb) xor 2 = 0 and skipping is
        // allowed.
        if (changed and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val uiState = rememberSystemUiController(composer)
            // Picking an intention stores it and moves on, creating one opens a separate screen,
            // and back uses SelectorPopBack.
            IntentionSelector(
                onboardingViewModel = fragment.viewModel,
                onPopBack = SelectorPopBack(fragment),
                onIntentionSelected = IntentionSelectedHandler(
                    fragment,
                ),
                onOpenIntentionCreate = OpenIntentionCreateAction(fragment),
                uiState = uiState,
                composer = composer,
                changed = 8,
            )
        }
    }

}
