package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.IntentionSelector

/**
 * The intention selector: a chosen intention goes to the plan, an own one to its editor.
 */
class IntentionSelectorContent(
    private val fragment: IntentionSelectorFragment,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        IntentionSelector(
            onboardingViewModel = fragment.viewModel,
            onPopBack = IntentionSelectorPopBackLambda(fragment),
            onIntentionSelected = IntentionSelectedHandler(
                fragment,
            ),
            onOpenIntentionCreate = OpenIntentionCreateAction(fragment),
            systemUiController = systemUiController,
        )
    }
}
