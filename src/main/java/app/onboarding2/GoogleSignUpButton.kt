package app.onboarding2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import com.melmevio.android.R
import java.util.Locale

internal class GoogleSignUpButton(
    private val buttonStyle: k3.l_2,
    flags: Int,
    private val onClick: () -> Unit,
) : Function2<Composer, Int, Unit> {
    @OptIn(InternalComposeApi::class)
    override fun invoke(composer: Composer, changed: Int) {
        // Recomposes unless the composer is skipping and the changed flags report nothing new.
        if (changed and 0xb xor 0x2 != 0 || !composer.skipping) {
            val uiState = buttonStyle
            // d() runs before the tokens are read, and its result is discarded.
            uiState.d()

            val designTokens = uiState.c()
            val padding = designTokens.a()
            val outline = designTokens.b()

            val drawable = p2.c_2.b(R.drawable.ic_google, composer, 0)
            val a = Modifier
            d1.n0_2.b(drawable, null, uiState.a(a, padding, IconConstraints), 0L, composer, 56, 8)

            // Uppercasing with Locale.ROOT keeps the label independent of the device locale; a
            // Turkish locale would otherwise change the letter i.
            val localResources = w1.i_2.c0(R.string.sign_up_with_google, composer).toUpperCase(Locale.ROOT)
            composer.startReplaceableGroup(1157296644)
            val changed2 = composer.changed(padding)
            var rememberedValue = composer.rememberedValue()
            // TextConstraints is remembered per padding and rebuilt only when padding changes.
            if (changed2 || rememberedValue === Composer.Empty) {
                rememberedValue = TextConstraints(padding)
                composer.updateRememberedValue(rememberedValue)
            }
            composer.endReplaceableGroup()
            d1.q1_2.c(localResources, uiState.a(a, outline, rememberedValue as Function1<Any?, Unit>), AppColors.text, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, composer.consume(d1.w1_2.a_5).l, composer, 384, 0, 32760)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
