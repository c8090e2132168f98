package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import com.google.accompanist.insets.ProvideWindowInsets

class SignUpScaffoldContent(
    val fragment: SignUpFragment,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when (changed and 0xb) xor 2 equals 0 and the composer allows it.
        if (changed and 0xb xor 2 == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Insets reach the sign-up content unconsumed and without inset animations.
            ProvideWindowInsets(
                false,
                false,
                composableLambda(composer, -819890349, true, SignUpContentScreen(
                    fragment,
                )),
                composer,
                0x180,
                0x3,
            )
        }
    }

}
