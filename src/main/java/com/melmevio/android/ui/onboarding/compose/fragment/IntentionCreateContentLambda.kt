package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import app.onboarding2.IntentionCreate
import ui.rememberCommentSheetState

internal class IntentionCreateContentLambda(private val fragment: IntentionCreateFragment) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        // Same skip check as the plan content: redraw unless the masked changed bits equal 2 and
        // skipping is allowed.
        if ((changed and 0x0000000B) != 2 || !composer.skipping) {
            val scope = rememberCommentSheetState(composer)
            // Back pops this screen and next opens the plan-to-reach screen, with the fragment's
            // view model as state.
            IntentionCreate(
                state = fragment.viewModel,
                onNavigateUp = IntentionCreatePopBackLambda(fragment),
                onNextTapped = IntentionCreateToPlanNavigationLambda(fragment),
                scope = scope,
                composer = composer,
                changed = 8,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
