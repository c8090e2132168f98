package app.mealdetail.compose

import buttons.AppButtons
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors

/**
 * Content for one list item: a questions header and an optional customize button. state must be a
 * MealDetailLoadedState, otherwise the cast throws ClassCastException.
 */
class MealActionsItem(
    val state: NavButtonHolder,
    val onCustomize: () -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(3), Function3<t0.f_2, f1.g_2, Int, Unit> {

    override fun invoke(item: t0.f_2, composer: f1.g_2, flags: Int) {
        // When flags masked with 0x51 equal 0x10 and composer.u() returns true, the whole body is
        // skipped.
        if ((flags and 0x51 xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else if ((state as MealDetailLoadedState).mealData.showQuestions) {
            val modifier = r1.j_2.a_2.A
            val padding16 = 16f
            val modifier1 = vc.a_2.x(
                vc.a_2.x(modifier, padding16, 0.0f, 0.0f, 0.0f, 14),
                0.0f,
                24f,
                0.0f,
                padding16,
                5
            )
            val alignment = r1.a_2.a_3.j
            composer.e(693286680)
            val measurePolicy = s0.n1_2.a(s0.f_2.b, alignment, composer, 48)
            composer.e(-1323940314)
            val density = composer.m(androidx.compose.ui.platform.q0_2.e_4)
            val layoutDirection = composer.m(androidx.compose.ui.platform.q0_2.k_4)
            val viewConfiguration = composer.m(androidx.compose.ui.platform.q0_2.o_3)
            val constructor = m2.a_2.a_3.b_4

            val materializer = k2.p_2.b(modifier1)
            // The row node can only be emitted through a UI applier
            if (composer.x() !is f1.d_2<*>) {
                vc.a_2.r()
                throw NullPointerException()
            }
            composer.t()
            if (composer.n()) {
                composer.G(constructor)
            } else {
                composer.F()
            }
            // Measure policy, density, layout direction and view configuration are all set before
            // the modifier materializer runs.
            composer.w()
            f1.m2_2.a(composer, measurePolicy, m2.a_2.a_3.e_4)
            f1.m2_2.a(composer, density, m2.a_2.a_3.d_4)
            f1.m2_2.a(composer, layoutDirection, m2.a_2.a_3.f)
            val updater = y0.r_2.a(composer, viewConfiguration, m2.a_2.a_3.g, composer, "composer", composer)
            materializer.invoke(updater, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)

            // Left-aligned text
            d1.q1_2.c(
                w1.i_2.c0(R.string.q_amp_as, composer),
                null,
                AppColors.headerText,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                null,
                composer.m(d1.w1_2.a_5).h,
                composer,
                384,
                0,
                32762
            )

            // A weight must be greater than zero; the fixed 1.0 always passes.
            require(1.0f > 0.0) { "invalid weight 1.0; must be greater than zero" }
            // Flexible spacer pushing the button to the end of the row
            val weightModifier = s0.z0_2(1.0f, true, androidx.compose.ui.platform.f1_2.a_5)
            modifier.r(weightModifier)
            cf.d_2.f(weightModifier, composer, 0)

            // Right-aligned button
            if ((state as MealDetailLoadedState).mealData.canCustomize) {
                // Flags keep bits 4 to 6 of changedFlags shr 9 and add 0x180. For example,
                // changedFlags 0x2000 gives 0x10, then 0x190.
                AppButtons.AppButton(
                    w1.i_2.c0(R.string.label_customize, composer),
                    onCustomize,
                    vc.a_2.w(modifier, 6f, 0.0f, 2),
                    false,
                    null,
                    null,
                    null,
                    false,
                    null,
                    composer,
                    changedFlags shr 9 and 0x70 or 0x180,
                    504
                )
            }

            a1.b_2.a(composer)
        }
    }
}
