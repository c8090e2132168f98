package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda
import layout.HostScaffold

internal class IntentionCreateHostComposable(private val fragment: IntentionCreateFragment) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x0000000B) != 2 || !composer.skipping) {
            // Same scaffold call as the plan host, but key -819895417 keeps this content group
            // separate from that one.
            HostScaffold(false, false, composableLambda(composer, -819895417, true, IntentionCreateContentLambda(fragment)), composer, 384, 3)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
