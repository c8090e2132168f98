package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.google.accompanist.insets.ProvideWindowInsets

class EnterInviteCodeScaffoldContent(
    val fragment: EnterInviteCodeFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when (changed and 0xb) xor 2 equals 0 and the composer can skip.
        if (changed and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Insets are handed unconsumed and unanimated to the invite code entry content.
            ProvideWindowInsets(
                false,
                false,
                composableLambda(composer, -819895417, true, EnterInviteCodeContent(
                    fragment,
                )),
                composer,
                0x180,
                0x3,
            )
        }
    }

}
