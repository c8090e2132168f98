/*
 * Composes the plan screen with fragment-bound back and next callbacks, where next leads on to the
 * terms.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import app.onboarding2.IPlanToReachThis
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

/**
 * The plan: next goes to the terms.
 */
class PlanToReachComposeLambda(
    private val fragment: IPlanToReachThisFragment,
) {
    @Composable
    operator fun invoke() {
        // The controller is remembered, so the same instance lasts across recompositions.
        val systemUiController = rememberSystemUiController()
        // Unlike the intention screen, no view model is passed here, so the screen's only link to
        // the fragment is through these two callbacks.
        IPlanToReachThis(
            navigateBackCallback = IPlanToReachNavigateUp(fragment),
            navigateNextCallback = IPlanToReachNavigateToTerms(fragment),
            systemUiController = systemUiController,
        )
    }
}
