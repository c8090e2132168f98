package app.mealdetail.compose

import com.melmevio.android.R
import app.ui.theme.AppColors

/** Composable lambdas shared by the meal detail screens. */
@Suppress("UNCHECKED_CAST")
object MealDetailComposables {
    /**
     * Each entry passes its own fixed key and false to y0.t2_2.t, and the result is cast back to
     * the function type.
     */
    @JvmField
    var topBarTitle: (f1.g_2, Int) -> Unit = y0.t2_2.t(
        -985540858,
        false,
        { composer: f1.g_2, flags: Int ->
            if ((flags and 0xb xor 2) == 0 && composer.u()) {
                composer.B()
            } else {
                d1.q1_2.c(
                    w1.i_2.c0(R.string.meal_details_fragment_title, composer), null, AppColors.contentColor, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, null, null, composer, 384, 0, 65530,
                )
            }
        },
    ) as (f1.g_2, Int) -> Unit

    @JvmField
    var backIcon: (f1.g_2, Int) -> Unit = y0.t2_2.t(
        -985541084,
        false,
        { composer: f1.g_2, flags: Int ->
            if ((flags and 0xb xor 2) == 0 && composer.u()) {
                composer.B()
            } else {
                a1.x1_2.a(
                    p2.c_2.b(R.drawable.ic_nav_back, composer, 0), null, null, AppColors.contentColor, composer,
                    3128, 4,
                )
            }
        },
    ) as (f1.g_2, Int) -> Unit

    @JvmField
    var commentsItem: (t0.f_2, f1.g_2, Int) -> Unit = y0.t2_2.t(
        -985549083,
        false,
        { scope: t0.f_2, composer: f1.g_2, flags: Int ->
            if ((flags and 0x51 xor 0x10) == 0 && composer.u()) {
                composer.B()
            } else {
                val modifier = r1.j_2.a_2.A
                // The title sits between items of size 24 and 0.
                cf.d_2.f(s0.t1_2.j(modifier, 24f), composer, 6)
                val titleModifier = vc.a_2.w(modifier, 16f, 0f, 2)
                val title = w1.i_2.c0(R.string.meal_comments, composer)
                // The title style is read from composer.m(d1.w1_2.a_5).h, so it follows that
                // value, not a fixed style.
                val titleStyle = composer.m(d1.w1_2.a_5).h
                d1.q1_2.c(
                    title, titleModifier, AppColors.contentColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, null, titleStyle, composer, 432, 0, 32760,
                )
                cf.d_2.f(s0.t1_2.j(modifier, 0f), composer, 6)
            }
        },
    ) as (t0.f_2, f1.g_2, Int) -> Unit

    @JvmField
    var spacerItem: (t0.f_2, f1.g_2, Int) -> Unit = y0.t2_2.t(
        -985547258,
        false,
        { scope: t0.f_2, composer: f1.g_2, flags: Int ->
            if ((flags and 0x51 xor 0x10) == 0 && composer.u()) {
                composer.B()
            } else {
                // A single item of size 1, built from the base modifier.
                cf.d_2.f(s0.t1_2.s(r1.j_2.a_2.A, 1f), composer, 6)
            }
        },
    ) as (t0.f_2, f1.g_2, Int) -> Unit
}
