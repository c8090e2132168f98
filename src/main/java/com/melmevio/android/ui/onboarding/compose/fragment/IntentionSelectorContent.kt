/*
 * Renders the intention selector with the fragment's onboarding view model and three callbacks.
 * The first pops back, the second stores a picked intention and opens the plan screen, and the
 * third opens the screen for creating an own intention.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.IntentionSelector
import androidx.compose.runtime.Composer

/**
 * The intention selector: a chosen intention goes to the plan, an own one to its editor.
 */
class IntentionSelectorContent(
    private val fragment: IntentionSelectorFragment,
) {
    @Composable
    operator fun invoke() {
        // The controller is remembered, so the same instance lasts across recompositions of this
        // content.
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
