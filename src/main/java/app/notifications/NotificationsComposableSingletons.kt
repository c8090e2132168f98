package app.notifications

import com.melmevio.android.R
import app.ui.theme.AppColors

/**
 * Each lambda is built once and held in a field of this object, so every use shares the same
 * instance.
 */
internal object NotificationsComposableSingletons {

    /**
     * Neither branch draws anything. This lambda is passed as the first argument of the call in
     * headerItem.
     */
    @JvmField
    var appBarTitle: Function2<f1.g_2, Int, Unit> = y0.t2_2.t(
        -985534864,
        false
    ) { composer: f1.g_2, changed: Int ->
        if (((changed and 0xb) xor 2) == 0 && composer.u()) {
            // Taken only when changed masked with 0xb equals 2 and composer.u() is true.
            composer.B()
        }
    } as Function2<f1.g_2, Int, Unit>

    @JvmField
    var headerItem: Function3<t0.f_2, f1.g_2, Int, Unit> = y0.t2_2.t(
        -985534546,
        false
    ) { scope: t0.f_2, composer: f1.g_2, changed: Int ->
        if (((changed and 0x51) xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            d1.l_2.c(
                appBarTitle,
                null,
                null,
                null,
                d1.s1_2.a(AppColors.background, 0L, 0L, 0L, 0L, composer, 30),
                null,
                composer,
                6,
                46
            )
            val title = w1.i_2.c0(R.string.notifications_title, composer)
            val color = AppColors.secondary
            val style = composer.m(d1.w1_2.a_5).d
            // The same base modifier is reused for the title padding and the 24f spacer below.
            val modifier = r1.j_2.a_2.A
            d1.q1_2.c(
                title,
                vc.a_2.w(modifier, 16f, 0.0f, 2),
                color,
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
                style,
                composer,
                432,
                0,
                32760
            )
            cf.d_2.f(s0.t1_2.j(modifier, 24f), composer, 6)
        }
    } as Function3<t0.f_2, f1.g_2, Int, Unit>

    @JvmField
    var emptyStateItem: Function3<t0.f_2, f1.g_2, Int, Unit> = y0.t2_2.t(
        -985542461,
        false
    ) { scope: t0.f_2, composer: f1.g_2, changed: Int ->
        if (((changed and 0x51) xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            // Passes 0 as the changed mask, while NotificationsEmptyStateLambda passes changed or
            // 1.
            EmptyState(composer, 0)
        }
    } as Function3<t0.f_2, f1.g_2, Int, Unit>

    @JvmField
    var bottomSpacerItem: Function3<t0.f_2, f1.g_2, Int, Unit> = y0.t2_2.t(
        -985541332,
        false
    ) { scope: t0.f_2, composer: f1.g_2, changed: Int ->
        if (((changed and 0x51) xor 0x10) == 0 && composer.u()) {
            composer.B()
        } else {
            // The 92f here is larger than the 24f used under the title.
            cf.d_2.f(s0.t1_2.j(r1.j_2.a_2.A, 92f), composer, 6)
        }
    } as Function3<t0.f_2, f1.g_2, Int, Unit>
}
