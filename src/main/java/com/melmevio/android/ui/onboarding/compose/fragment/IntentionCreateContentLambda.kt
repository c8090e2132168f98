package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.IntentionCreate

/**
 * Writing an own intention: next goes to the plan.
 */
class IntentionCreateContentLambda(
    private val fragment: IntentionCreateFragment,
) {
    @Composable
    operator fun invoke() {
        val systemUiController = rememberSystemUiController()
        IntentionCreate(
            viewModel = fragment.viewModel,
            navigateBackCallback = IntentionCreatePopBackLambda(fragment),
            navigateNextCallback = IntentionCreateToPlanNavigationLambda(fragment),
            systemUiController = systemUiController,
        )
    }
}
