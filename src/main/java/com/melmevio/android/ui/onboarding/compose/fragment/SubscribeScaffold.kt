package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.platform.ComposeView
import app.scaffold.ScreenScaffold

/**
 * Wraps SubscribeScreenContent in ScreenScaffold and passes the view down for the content's
 * success action.
 */
class SubscribeScaffold(
    private val fragment: SubscribeFragment,
    private val view: ComposeView,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(
        composer: Composer?,
        changed: Int,
    ) {
        // Same skip rule as the content: changed masked with 11 must equal 2, and the composer
        // must be skipping.
        if (((changed and 11) xor 2) == 0 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The fixed key identifies this content group, so remembered state inside it is kept
            // across recompositions.
            ScreenScaffold(
                false,
                false,
                composableLambda(
                    composer!!,
                    -819895904,
                    true,
                    SubscribeScreenContent(fragment = fragment, view = view),
                ),
                composer,
                384,
                3,
            )
        }
    }
}
