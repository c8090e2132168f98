package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.google.accompanist.insets.ProvideWindowInsets

class ShowCoachScaffoldContent(
    val fragment: ShowCoachForInviteCodeFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only if (changed and 0xb) xor 2 equals 0 and skipping is allowed.
        if (changed and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Insets reach the coach invite content unconsumed and with inset animations off.
            ProvideWindowInsets(
                false,
                false,
                composableLambda(composer, -819892508, true, ShowCoachInviteContent(
                    fragment,
                )),
                composer,
                0x180,
                0x3,
            )
        }
    }

}
