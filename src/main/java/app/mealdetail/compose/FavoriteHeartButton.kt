package app.mealdetail.compose

import com.melmevio.android.R
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors

/**
 * Size and tint follow selectedState, but isSelected alone picks the drawable, so the drawable and
 * tint can disagree.
 */
class FavoriteHeartButton(
    val selectedState: o0.x0_2<Boolean>,
    val isSelected: Boolean
) : Lambda<Unit>(2), Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, i: Int) {
        // Recompose unless the caller marked this group as unchanged and skipping is allowed
        if ((i and 11) != 2 || !composer.u()) {
            val selectedState = selectedState
            val sizeSpec = SizeTransitionSpec
            composer.e(-307431328)
            f1.q_2.a_5
            val sizeConverter = o0.f1_2.c(g3.d_2.B)
            composer.e(1847725064)
            selectedState.b()
            composer.e(938610816)
            val f = 32.0f
            composer.L()
            val initialSize = g3.d_2(f)
            selectedState.f()
            composer.e(938610816)
            composer.L()
            // The icon keeps the same size in both states
            val sizeState = o0.a1_2.a(
                selectedState, initialSize, g3.d_2(f),
                sizeSpec.invoke(selectedState.d(), composer, 0), sizeConverter, "Size", composer,
                196608
            )
            composer.L()
            composer.L()
            val tintTransition = this.selectedState
            composer.e(-1462136984)
            val tintSpec = TintTransitionSpec
            val targetSelected = tintTransition.f()
            composer.e(938611192)
            // Selected maps to surface and unselected to secondary. The same mapping is repeated
            // for the initial and target tints, so all three copies must stay in sync.
            val targetColor = if (targetSelected) AppColors.surface else AppColors.secondary
            composer.L()
            val colorSpace = w1.s_2.g(targetColor)
            // Remembers the color converter for the target color space
            composer.e(-3686930)
            val colorSpaceChanged = composer.P(colorSpace)
            var converter = composer.g()
            // The converter is rebuilt when the color space changes or nothing is stored yet.
            // Otherwise the stored one is reused.
            if (!colorSpaceChanged) {
                f1.g_2.a
                if (converter == f1.g_2.a_2.b) {
                    converter = n0.h_2.b(w1.s_2.b).invoke(colorSpace)
                    composer.H(converter)
                }
            } else {
                converter = n0.h_2.b(w1.s_2.b).invoke(colorSpace)
                composer.H(converter)
            }
            composer.L()
            val tintConverter = converter as o0.d1_2<w1.s_2, *>
            composer.e(1847725064)
            val initialSelected = tintTransition.b()
            composer.e(938611192)
            val initialColor = if (initialSelected) AppColors.surface else AppColors.secondary
            composer.L()
            val initialTint = w1.s_2(initialColor)
            val targetSelectedAgain = tintTransition.f()
            composer.e(938611192)
            val targetTintColor = if (targetSelectedAgain) AppColors.surface else AppColors.secondary
            composer.L()
            // The start tint follows initialSelected and the end tint follows targetSelectedAgain.
            val tintState = o0.a1_2.a(
                tintTransition, initialTint, w1.s_2(targetTintColor),
                tintSpec.invoke(tintTransition.d(), composer, 0), tintConverter, "Tint", composer,
                229376
            )
            composer.L()
            composer.L()
            val painter = p2.c_2.b(
                if (isSelected) R.drawable.ic_heart_selected else R.drawable.ic_heart_unselected,
                composer, 0
            )
            // Only the animated values reach the icon: the tint comes from tintState and the size
            // from sizeState.
            val tint = tintState.value.a
            r1.j_2.r
            a1.x1_2.a(painter, null, s0.t1_2.o(r1.j_2.a_2.A, sizeState.value.A), tint, composer, 56, 0)
        } else {
            composer.B()
        }
    }
}
