package app.mealdetail.compose

import app.ui.components.Divider
import app.ui.theme.AppColors
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda

object MealCommentThreadComposables {
    /**
     * These fields are built once when the object initialises. Being var, they can be reassigned
     * from anywhere.
     */
    @JvmField
    var commentThreadTitle: Function2<f1.g_2, Int, Unit> =
        y0.t2_2.t(-985536414, false, TitleComposable) as Function2<f1.g_2, Int, Unit>

    @JvmField
    var backIcon: Function2<f1.g_2, Int, Unit> =
        y0.t2_2.t(-985535735, false, BackIconComposable) as Function2<f1.g_2, Int, Unit>

    @JvmField
    var itemContent: Function3<t0.f_2, f1.g_2, Int, Unit> =
        y0.t2_2.t(-985543095, false) { _: t0.f_2, composer: f1.g_2, mostInnerComponentIndex: Int ->
            if (((mostInnerComponentIndex and 0x51) xor 0x10) == 0 && composer.u()) {
                composer.B()
            } else {
                Divider(
                    s0.t1_2.s(r1.j_2.a_2.A, 1),
                    composer,
                    6
                )
            }
        } as Function3<t0.f_2, f1.g_2, Int, Unit>

    object BackIconComposable : Lambda<Unit>(2), Function2<f1.g_2, Int, Unit> {

        override fun invoke(composer: f1.g_2, mostInnerComponentIndex: Int) {
            // Two-argument variant: the bits of mostInnerComponentIndex under 0xb must equal
            // exactly 2. For example, 2 passes and 3 or 10 do not.
            if (((mostInnerComponentIndex and 0xb) xor 2) == 0 && composer.u()) {
                composer.B()
            } else {
                // The back icon and the title both use AppColors.secondary, so change them
                // together to keep the toolbar consistent.
                a1.x1_2.a(
                    p2.c_2.b(R.drawable.ic_nav_back, composer, 0),
                    null,
                    null,
                    AppColors.secondary,
                    composer,
                    3128,
                    4
                )
            }
        }
    }

    object TitleComposable : Lambda<Unit>(2), Function2<f1.g_2, Int, Unit> {
        override fun invoke(composer: f1.g_2, mostInnerComponentIndex: Int) {
            if (((mostInnerComponentIndex and 0xb) xor 2) == 0 && composer.u()) {
                composer.B()
            } else {
                d1.q1_2.c(
                    w1.i_2.c0(R.string.meal_comment_thread_fragment_title, composer),
                    null,
                    AppColors.secondary,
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
                    null,
                    composer,
                    384,
                    0,
                    65530
                )
            }
        }
    }
}
