package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda
import layout.HostScaffold

internal class IPlanToReachHostComposable(private val fragment: IPlanToReachThisFragment) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000B) != 2 || !composer.skipping) {
            // Wraps the plan content in HostScaffold; the fixed key -819895419 differs from the
            // intention host's key, keeping the groups distinct.
            HostScaffold(
                false,
                false,
                composableLambda(
                    composer,
                    -819895419,
                    true,
                    PlanToReachComposeLambda(fragment)
                ),
                composer,
                384,
                3,
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
