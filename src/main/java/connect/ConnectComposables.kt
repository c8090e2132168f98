package connect

import a1.k6_2
import androidx.compose.ui.platform.j2_2
import com.melmevio.android.R
import d1.q1_2
import d1.v1_2
import d1.w1_2
import f1.g_2
import f1.m2_2
import kotlin.jvm.internal.Lambda
import s0.o1_2
import t0.f_2
import app.ui.theme.AppColors

/**
 * Each field casts its wrapper back to the function type of the object it wraps, so the cast must
 * keep the object's arity: two parameters for the plain content objects, three for the item and
 * button objects.
 */
internal object ConnectComposables {
    var `lambda-1`: Function2<g_2, Int, Unit> = y0.t2_2.t(-985545872, false, EmptyContent) as Function2<g_2, Int, Unit>
    var `lambda-2`: Function2<g_2, Int, Unit> = y0.t2_2.t(-985546192, false, AddFriendIcon) as Function2<g_2, Int, Unit>
    var `lambda-3`: Function3<o1_2, g_2, Int, Unit> = y0.t2_2.t(-985547736, false, ResetButton) as Function3<o1_2, g_2, Int, Unit>
    var `lambda-4`: Function3<o1_2, g_2, Int, Unit> = y0.t2_2.t(-985546882, false, CancelButton) as Function3<o1_2, g_2, Int, Unit>
    var `lambda-5`: Function2<g_2, Int, Unit> = y0.t2_2.t(-985548234, false, ResetFriendCodeTitle) as Function2<g_2, Int, Unit>
    var `lambda-6`: Function2<g_2, Int, Unit> = y0.t2_2.t(-985548110, false, ResetFriendCodeMessage) as Function2<g_2, Int, Unit>

    /**
     * The item objects take the receiver as their first parameter, so these three fields are typed
     * with f_2 in front of the composer and flags.
     */
    var `lambda-7`: Function3<f_2, g_2, Int, Unit> = y0.t2_2.t(-985554736, false, ConnectTitleItem) as Function3<f_2, g_2, Int, Unit>
    /**
     * ProgressItem reads this field on every call, so reassigning it changes what ProgressItem
     * shows.
     */
    var `lambda-8`: Function2<g_2, Int, Unit> = y0.t2_2.t(-985553359, false, EmptyStateContent) as Function2<g_2, Int, Unit>
    var `lambda-9`: Function3<f_2, g_2, Int, Unit> = y0.t2_2.t(-985553778, false, ProgressItem) as Function3<f_2, g_2, Int, Unit>
    var `lambda-10`: Function3<f_2, g_2, Int, Unit> = y0.t2_2.t(-985558990, false, SpacerItemOne) as Function3<f_2, g_2, Int, Unit>
    var `lambda-11`: Function3<f_2, g_2, Int, Unit> = y0.t2_2.t(-985558337, false, SpacerItemTwo) as Function3<f_2, g_2, Int, Unit>

    var `lambda-12`: Function2<g_2, Int, Unit> = y0.t2_2.t(-985565711, false, CommentsIcon) as Function2<g_2, Int, Unit>

    /**
     * Single list item that shows the Connect title in a full-width column.
     */
    object ConnectTitleItem : Lambda<Unit>(3), Function3<f_2, g_2, Int, Unit> {
        override fun invoke(`$this$item`: f_2, `$composer`: g_2, `$changed`: Int) {
            // When the masked flags equal 16 and u() returns true, B() runs instead and nothing
            // below is emitted.
            if ((`$changed` and 81) == 16 && `$composer`.u()) {
                `$composer`.B()
            } else {
                // Full width, with 16f passed alongside the zero second value.
                val modifier = vc.a_2.w(s0.t1_2.i(r1.j_2.a_2.A, 0.0f, 1), 16f, 0.0f, 2)
                // Inlined column layout: measure policy, node creation and node updaters
                `$composer`.e(-483455358)
                val measurePolicy = s0.s_2.a(s0.f_2.d, r1.a_2.a_3.k, `$composer`, 0)
                `$composer`.e(-1323940314)
                val density: g3.b_2 = `$composer`.m(androidx.compose.ui.platform.q0_2.e_4)
                val layoutDirection: g3.j_2 = `$composer`.m(androidx.compose.ui.platform.q0_2.k_4)
                val viewConfiguration: j2_2 = `$composer`.m(androidx.compose.ui.platform.q0_2.o_3)
                val factory = m2.a_2.a_3.b_4
                val skippableUpdate: Function3<f1.x1_2<m2.a_2>, g_2, Int, Unit> = k2.p_2.b(modifier)
                // The column node is created only when x() returns an f1.d_2; otherwise vc.a_2.r()
                // runs and a NullPointerException ends the call.
                if (`$composer`.x() !is f1.d_2<*>) {
                    vc.a_2.r()
                    throw NullPointerException()
                }
                `$composer`.t()
                // The factory is handed over only on the branch where n() is true; the other
                // branch calls F() with no factory.
                if (`$composer`.n()) {
                    `$composer`.G(factory)
                } else {
                    `$composer`.F()
                }
                `$composer`.w()
                // These updaters run in a fixed order (measure policy, density, layout direction,
                // then view configuration through y0.r_2.a), the same order EmptyStateContent
                // uses.
                m2_2.a(`$composer`, measurePolicy, m2.a_2.a_3.e_4)
                m2_2.a(`$composer`, density, m2.a_2.a_3.d_4)
                m2_2.a(`$composer`, layoutDirection, m2.a_2.a_3.f)
                val updater = y0.r_2.a(`$composer`, viewConfiguration, m2.a_2.a_3.g, `$composer`, "composer", `$composer`)
                skippableUpdate.invoke(updater, `$composer`, 0)
                // EmptyStateContent uses the same keyed calls, and both bodies end with a1.b_2.a,
                // so change them together.
                `$composer`.e(2058660585)
                `$composer`.e(-1163856341)
                // The title string comes from resources and is tinted with AppColors.secondary.
                q1_2.c(w1.i_2.c0(R.string.connect_title, `$composer`), null, AppColors.secondary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, `$composer`.m(w1_2.a_5).d, `$composer`, 384, 0, 32762)
                a1.b_2.a(`$composer`)
            }
        }
    }

    /**
     * Placeholder shown when there is nothing to list: image, 24f gap, heading, 8f gap, body text.
     */
    object EmptyStateContent : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
        override fun invoke(`$composer`: g_2, `$changed`: Int) {
            // Two-parameter bodies use mask 11 and value 2 where the three-parameter items use 81
            // and 16.
            if ((`$changed` and 11) == 2 && `$composer`.u()) {
                `$composer`.B()
            } else {
                val companion = r1.j_2.a_2.A
                val modifier = vc.a_2.w(s0.t1_2.g(companion, 0.0f, 1), 48f, 0.0f, 2)
                val horizontalAlignment = r1.a_2.a_3.l
                val verticalArrangement = s0.f_2.f
                // Inlined column layout: measure policy, node creation and node updaters
                `$composer`.e(-483455358)
                // Unlike ConnectTitleItem, this column passes its own arrangement and alignment,
                // with 54 instead of 0.
                val measurePolicy = s0.s_2.a(verticalArrangement, horizontalAlignment, `$composer`, 54)
                `$composer`.e(-1323940314)
                val density: g3.b_2 = `$composer`.m(androidx.compose.ui.platform.q0_2.e_4)
                val layoutDirection: g3.j_2 = `$composer`.m(androidx.compose.ui.platform.q0_2.k_4)
                val viewConfiguration: j2_2 = `$composer`.m(androidx.compose.ui.platform.q0_2.o_3)
                val factory = m2.a_2.a_3.b_4
                val skippableUpdate: Function3<f1.x1_2<m2.a_2>, g_2, Int, Unit> = k2.p_2.b(modifier)
                if (`$composer`.x() !is f1.d_2<*>) {
                    vc.a_2.r()
                    throw NullPointerException()
                }
                `$composer`.t()
                if (`$composer`.n()) {
                    `$composer`.G(factory)
                } else {
                    `$composer`.F()
                }
                `$composer`.w()
                m2_2.a(`$composer`, measurePolicy, m2.a_2.a_3.e_4)
                m2_2.a(`$composer`, density, m2.a_2.a_3.d_4)
                m2_2.a(`$composer`, layoutDirection, m2.a_2.a_3.f)
                val updater = y0.r_2.a(`$composer`, viewConfiguration, m2.a_2.a_3.g, `$composer`, "composer", `$composer`)
                skippableUpdate.invoke(updater, `$composer`, 0)
                `$composer`.e(2058660585)
                `$composer`.e(-1163856341)
                p0.c1_2.a(p2.c_2.b(R.drawable.ic_empty_last_meal_placeholder, `$composer`, 0), null, null, null, null, 0.0f, null, `$composer`, 56, 124)
                cf.d_2.f(s0.t1_2.j(companion, 24f), `$composer`, 6)
                // Read once so the heading and body take two styles (e and k) from the same
                // typography.
                val typographyLocal: f1.h1_2<v1_2> = w1_2.a_5
                // Both texts pass d3.e_2(3) and AppColors.primaryText; the wording is fixed here
                // rather than taken from resources.
                q1_2.c("Still brewing...", null, AppColors.primaryText, 0L, null, null, null, 0L, null, d3.e_2(3), 0L, 0, false, 0, null, `$composer`.m(typographyLocal).e, `$composer`, 390, 0, 32250)
                cf.d_2.f(s0.t1_2.j(companion, 8f), `$composer`, 6)
                q1_2.c("Once a meal has been shared it will show up here.", null, AppColors.primaryText, 0L, null, null, null, 0L, null, d3.e_2(3), 0L, 0, false, 0, null, `$composer`.m(typographyLocal).k, `$composer`, 390, 0, 32250)
                a1.b_2.a(`$composer`)
            }
        }
    }

    object ProgressItem : Lambda<Unit>(3), Function3<f_2, g_2, Int, Unit> {
        override fun invoke(`$this$item`: f_2, `$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 81) == 16 && `$composer`.u()) {
                `$composer`.B()
            } else {
                // Wraps EmptyStateContent (lambda-8) with a 16f corner value and a 3f
                // AppColors.tertiary argument, sitting in the same full-width, 16f-padded area as
                // the title.
                cf.d_2.d(df.o0_2.d(vc.a_2.w(s0.t1_2.i(r1.j_2.a_2.A, 0.0f, 1), 16f, 0.0f, 2), 1.0f, false, 2), x0.i_2.b(16f), 0L, 0L, cf.d_2.b(3f, AppColors.tertiary), 0f, ConnectComposables.`lambda-8`, `$composer`, 1597446, 44)
            }
        }
    }

    /**
     * SpacerItemOne and SpacerItemTwo are identical 96f spacers; changing one leaves the other as
     * it is.
     */
    object SpacerItemOne : Lambda<Unit>(3), Function3<f_2, g_2, Int, Unit> {
        override fun invoke(`$this$item`: f_2, `$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 81) == 16 && `$composer`.u()) {
                `$composer`.B()
            } else {
                cf.d_2.f(s0.t1_2.j(r1.j_2.a_2.A, 96f), `$composer`, 6)
            }
        }
    }

    object SpacerItemTwo : Lambda<Unit>(3), Function3<f_2, g_2, Int, Unit> {
        override fun invoke(`$this$item`: f_2, `$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 81) == 16 && `$composer`.u()) {
                `$composer`.B()
            } else {
                cf.d_2.f(s0.t1_2.j(r1.j_2.a_2.A, 96f), `$composer`, 6)
            }
        }
    }

    /**
     * Draws nothing on either branch; used where a slot must be filled with empty content.
     */
    object EmptyContent : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
        override fun invoke(`$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 11) == 2 && `$composer`.u()) {
                `$composer`.B()
            }
        }
    }

    object AddFriendIcon : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
        override fun invoke(`$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 11) == 2 && `$composer`.u()) {
                `$composer`.B()
            } else {
                // Tinted from the R.color.text_dark_2 resource, not from AppColors like the other
                // icons.
                a1.x1_2.a(p2.c_2.b(R.drawable.ic_add_friend, `$composer`, 0), null, null, p2.c_2.a(R.color.text_dark_2, `$composer`), `$composer`, 56, 4)
            }
        }
    }

    object ResetButton : Lambda<Unit>(3), Function3<o1_2, g_2, Int, Unit> {
        override fun invoke(`$this$Button`: o1_2, `$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 81) == 16 && `$composer`.u()) {
                `$composer`.B()
            } else {
                q1_2.c(w1.i_2.c0(R.string.reset, `$composer`), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, `$composer`, 0, 0, 65534)
            }
        }
    }

    object CancelButton : Lambda<Unit>(3), Function3<o1_2, g_2, Int, Unit> {
        override fun invoke(`$this$Button`: o1_2, `$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 81) == 16 && `$composer`.u()) {
                `$composer`.B()
            } else {
                q1_2.c(w1.i_2.c0(R.string.common_cancel, `$composer`), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, `$composer`, 0, 0, 65534)
            }
        }
    }

    object ResetFriendCodeTitle : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
        override fun invoke(`$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 11) == 2 && `$composer`.u()) {
                `$composer`.B()
            } else {
                q1_2.c(w1.i_2.c0(R.string.reset_friend_code_dialog_title, `$composer`), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, `$composer`, 0, 0, 65534)
            }
        }
    }

    object ResetFriendCodeMessage : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
        override fun invoke(`$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 11) == 2 && `$composer`.u()) {
                `$composer`.B()
            } else {
                // Uses k6_2.c where the title and buttons use q1_2.c, with the same argument
                // layout.
                k6_2.c(w1.i_2.c0(R.string.reset_friend_code_dialog_message, `$composer`), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, null, null, `$composer`, 0, 0, 65534)
            }
        }
    }

    object CommentsIcon : Lambda<Unit>(2), Function2<g_2, Int, Unit> {
        override fun invoke(`$composer`: g_2, `$changed`: Int) {
            if ((`$changed` and 11) == 2 && `$composer`.u()) {
                `$composer`.B()
            } else {
                // Fixed at 32f and tinted AppColors.secondary.
                a1.x1_2.a(p2.c_2.b(R.drawable.ic_comments, `$composer`, 0), null, s0.t1_2.o(r1.j_2.a_2.A, 32f), AppColors.secondary, `$composer`, 3512, 0)
            }
        }
    }
}
