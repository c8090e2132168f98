package app.onboarding2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel

internal class SignUpEmailFieldItem(
    private val viewModel: SignUpEmailViewModel,
    private val titleStyle: s2.z_2,
    private val subtitleStyle: s2.z_2,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Recomposes unless the composer is skipping and the changed flags report nothing new.
        if (changed and 0x51 xor 0x10 != 0 || !composer.skipping) {
            val a = Modifier
            val i = s0.t1_2.i(a, 0.0F, 1)
            val w = vc.a_2.w(i, 16, 0.0F, 2)
            // The email is read on every composition, so the field always shows the view model's
            // current value.
            val value = viewModel.email.value
            val a2 = a1.u5_2.a
            val textColor = AppColors.text
            val background = w1.s_2.g
            val accent = AppColors.accent
            // Only the text, background and accent slots get real colors. All other slots are
            // passed as 0L.
            val colors = a2.e(textColor, 0L, background, textColor, 0L, accent, accent, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, composer, 2097042)
            val fontWeight = x2.s_2.P
            val fontSize = t2.e_2.r(18)
            val z = s2.z_2(0L, fontSize, fontWeight, null, null, null, null, 0L, null, null, null, 0L, null, null, null, null, 0L, null, 262137)
            val u0 = y0.u0_2(0, false, 7, 6, 3)
            val q = y2.q_2('\u0000', 1)
            // Edits are routed through EmailChangeLambda. The two slot lambdas use fixed group
            // keys, which must stay distinct.
            a1.f6_2.a(value, EmailChangeLambda(viewModel), w, false, false, z,
                y0.t2_2.s(composer, -819889227, true, PasswordHintContent(titleStyle)
            ), y0.t2_2.s(composer, -819889999, true, PasswordHelperText(subtitleStyle)
            ), null, null, false, q, u0, null, true, 0, null, null, colors, composer, 14156160, 24576, 239384)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
