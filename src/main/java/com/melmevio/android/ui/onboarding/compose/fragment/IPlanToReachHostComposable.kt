/*
 * Hosts the plan screen by wrapping its content in a window-insets provider, then composing the
 * content object for the given fragment.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composable
import com.google.accompanist.insets.ProvideWindowInsets
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import kotlin.jvm.internal.Lambda

/**
 * Scaffold for the plan screen.
 */
class IPlanToReachHostComposable(
    private val fragment: IPlanToReachThisFragment,
) {
    @Composable
    operator fun invoke() {
        // These positional flags match the named ones in the intention host, so insets are not
        // consumed and inset animations stay off.
        ProvideWindowInsets(
            false,
            false,
        ) {
            PlanToReachComposeLambda(fragment)()
        }
    }
}
