package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.google.accompanist.insets.ProvideWindowInsets

class EnterCoachCodeScaffoldContent(
    val fragment: EnterCoachCodeFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only if (changed and 0xb) xor 2 equals 0 and the composer permits it.
        if (changed and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Insets flow through unconsumed and unanimated to the coach code entry content.
            ProvideWindowInsets(
                false,
                false,
                composableLambda(composer, -819895418, true, EnterCoachCodeContent(
                    fragment,
                )),
                composer,
                0x180,
                0x3,
            )
        }
    }

}
