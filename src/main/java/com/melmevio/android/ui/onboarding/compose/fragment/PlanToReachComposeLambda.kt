package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.onboarding2.IPlanToReachThis
import ui.rememberCommentSheetState

internal class PlanToReachComposeLambda(private val fragment: IPlanToReachThisFragment) :
    Lambda<Unit>(2),
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the changed bits masked with 0xB equal 2 and the composer allows
        // skipping; then the whole group is skipped.
        if ((changed and 0x0000000B) != 2 || !composer.skipping) {
            val scope = rememberCommentSheetState(composer)
            IPlanToReachThis(
                onNavigateUp = IPlanToReachNavigateUp(fragment),
                onNextTapped = IPlanToReachNavigateToTerms(fragment),
                scope = scope,
                composer = composer,
                changed = 0,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
