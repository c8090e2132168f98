package app.onboarding.base

import a1.e4_2
import a1.t4_2
import app.binding.FullPageLoaderBinding
import app.ui.theme.AppColors
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import f1.g_2
import h3.b_2
import r1.j_2
import s0.t1_2
import w1.s_2
import y0.t2_2

object OnboardingComposables {
    /**
     * The composable wraps t4_2.b and passes the scaffold padding straight through.
     */
    val scaffoldBodyContent: (e4_2, g_2, Int) -> Unit = t2_2.t(-985535517, false) { paddingValues: e4_2, composer: g_2, _: Int ->
        t4_2.b(paddingValues, null, false, null, AppColors.shadow, s_2.d, 0L, 0.0f, composer, 221192, 206)
    } as (e4_2, g_2, Int) -> Unit

    val inflatedViewContent: (g_2, Int) -> Unit = t2_2.t(-985535403, false) { composer: g_2, i: Int ->
        if ((i and 0xb) != 2 || !composer.u()) {
            b_2.a({ context: Context ->
                val view = FullPageLoaderBinding.inflate(LayoutInflater.from(context)).root
                // Visibility is forced to visible regardless of the inflated layout's setting.
                view.visibility = View.VISIBLE
                view
            }, t1_2.g(j_2.a_2.A, 0.0f, 1), null, composer, 54, 4)
        } else {
            composer.B()
        }
    } as (g_2, Int) -> Unit
}
