/*
 * Builds the star icon shown on the meal detail screen, exposed through
 * MealDetailsComposables.starIconContent. Its body matches DeleteMealIcon call for call, with one
 * difference: the drawable is ic_star_meal_details. When not skipped, it lays out one box holding
 * a background layer and the star drawable. Any change to the box setup here likely needs the same
 * change in DeleteMealIcon to keep the two icons alike.
 */
package app.mealdetail.compose

import com.melmevio.android.R
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors

/**
 * A stateless singleton callable with a composer and an int flag.
 */
object StarMealIcon : Lambda<Unit>(2), Function2<f1.g_2, Int, Unit> {
    /**
     * For i = 2, masking with 11 gives 2, so the body is skipped when composer.u() is true. Any
     * other masked result, such as 1 from i = 1, always runs it.
     */
    override fun invoke(composer: f1.g_2, i: Int) {
        // Recompose unless the caller marked this group as unchanged and skipping is allowed
        if ((i and 11) != 2 || !composer.u()) {
            val modifier = r1.j_2.a_2.A
            val boxModifier = y0.t2_2.o(modifier, x0.i_2.a)
            val alignment = r1.a_2.a_3.e
            composer.e(733328855)
            f1.q_2.a_5
            val measurePolicy = s0.k_2.d(alignment, false, composer, 6)
            composer.e(-1323940314)
            val density = composer.m(androidx.compose.ui.platform.q0_2.e_4)
            val layoutDirection = composer.m(androidx.compose.ui.platform.q0_2.k_4)
            val viewConfiguration = composer.m(androidx.compose.ui.platform.q0_2.o_3)
            val nodeFactory = m2.a_2.a_3.b_4
            val materializer = k2.p_2.b(boxModifier)
            // The layout node can only be emitted through the expected applier
            if (composer.x() !is f1.d_2) {
                vc.a_2.r()
                // Ends the call when the applier check fails, before any node is emitted.
                throw NullPointerException()
            }
            composer.t()
            // nodeFactory is used only on this path.
            if (composer.n()) {
                composer.G(nodeFactory)
            } else {
                composer.F()
            }
            composer.w()
            f1.m2_2.a(composer, measurePolicy, m2.a_2.a_3.e_4)
            f1.m2_2.a(composer, density, m2.a_2.a_3.d_4)
            f1.m2_2.a(composer, layoutDirection, m2.a_2.a_3.f)
            // The view configuration is applied through this call rather than f1.m2_2.a; its
            // result is what the materializer receives.
            val skippableUpdate = y0.r_2.a(composer, viewConfiguration, m2.a_2.a_3.g, composer, "composer", composer)
            materializer.invoke(skippableUpdate, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            // Translucent background filling the box behind the icon
            s0.k_2.a(cf.d_2.u(df.o0_2.g(s0.t1_2.g(modifier, 0.0f, 1), AppColors.onBackground, null, 2), 0.8f), composer, 0)
            // The star drawable is placed after the background layer, so it is drawn above it.
            a1.x1_2.a(p2.c_2.b(R.drawable.ic_star_meal_details, composer, 0), null, null, 0L, composer, 56, 12)
            a1.b_2.a(composer)
        } else {
            // Skips all layout work when the masked flag is 2 and composer.u() is true.
            composer.B()
        }
    }
}
