/*
 * Composes the screen for writing an own intention, passing it the fragment's view model and two
 * fragment-bound callbacks: back pops the stack and next goes to the plan.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.IntentionCreate
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * Writing an own intention: next goes to the plan.
 */
class IntentionCreateContentLambda(
    private val fragment: IntentionCreateFragment,
) {
    @Composable
    operator fun invoke() {
        // The controller is remembered, so recomposition reuses the same instance instead of
        // creating a new one.
        val systemUiController = rememberSystemUiController()
        // The callbacks are rebuilt on each composition, but each one only holds the fragment.
        IntentionCreate(
            viewModel = fragment.viewModel,
            navigateBackCallback = IntentionCreatePopBackLambda(fragment),
            navigateNextCallback = IntentionCreateToPlanNavigationLambda(fragment),
            systemUiController = systemUiController,
        )
    }
}
