package app.mealdetail.compose

import com.melmevio.android.R
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda
import model.PathInfo
import app.ui.theme.AppColors

/**
 * Bordered box drawing one status icon for statusPair.second.
 */
class StatusIconRow(
    val statusPair: Pair<String, PathInfo>
) : Lambda<Unit>(2), Function2<f1.g_2, Int, Unit> {
    override fun invoke(composer: f1.g_2, flags: Int) {
        // When flags masked with 0xb equal 2 and composer.u() returns true, drawing is skipped.
        if ((flags and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            val modifier = r1.j_2.a_2.A
            val borderColor = AppColors.lineColor
            val shape = x0.i_2.a
            // The border is 1 wide. Its shape is reused for the background so the fill matches the
            // outline.
            val modifier1 = p0.d_2.b(modifier, 1f, borderColor, shape)
            val centerAlignment = r1.a_2.a_3.e
            composer.e(733328855)
            val measurePolicy = s0.k_2.d(centerAlignment, false, composer, 6)
            composer.e(-1323940314)
            val density = composer.m(androidx.compose.ui.platform.q0_2.e_4)
            val layoutDirection = composer.m(androidx.compose.ui.platform.q0_2.k_4)
            val viewConfiguration = composer.m(androidx.compose.ui.platform.q0_2.o_3)
            val constructor = m2.a_2.a_3.b_4
            val materializer = k2.p_2.b(modifier1)
            // The box node can only be emitted through a UI applier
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
            composer.w()
            f1.m2_2.a(composer, measurePolicy, m2.a_2.a_3.e_4)
            f1.m2_2.a(composer, density, m2.a_2.a_3.d_4)
            f1.m2_2.a(composer, layoutDirection, m2.a_2.a_3.f)
            val updater = y0.r_2.a(composer, viewConfiguration, m2.a_2.a_3.g, composer, "composer", composer)
            materializer.invoke(updater, composer, 0)
            composer.e(2058660585)
            composer.e(-2137368960)
            val data = statusPair.second
            // Status 1 shows the "off" icon, statuses 0 and 2 the "on" icon
            val icon = when (data.status.ordinal) {
                1 -> Pair(w1.s_2(AppColors.inactiveColor), R.drawable.ic_path_off_old)
                0, 2 -> Pair(w1.s_2(w1.i_2.c(4294811727L)), R.drawable.ic_path_on_old)
                else -> throw NoWhenBranchMatchedException()
            }
            val iconBackground = icon.first.a
            val iconRes = icon.second
            s0.k_2.a(
                df.o0_2.g(
                    y0.t2_2.o(s0.t1_2.g(modifier, 0.0f, 1), shape),
                    iconBackground,
                    null,
                    2
                ),
                composer,
                0
            )
            // borderColor is passed here too, so the icon and the border share one color.
            a1.x1_2.a(p2.c_2.b(iconRes, composer, 0), null, null, borderColor, composer, 3128, 4)

            a1.b_2.a(composer)
        }
    }
}
