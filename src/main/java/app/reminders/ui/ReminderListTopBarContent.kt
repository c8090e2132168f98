package app.reminders.ui

import a1.k6_2
import a1.w1_2
import androidx.compose.ui.platform.j2_2
import app.common.ComposeViews
import com.melmevio.android.R
import com.melmevio.android.ui.reminders.RemindersListViewModel
import comingsoon.AppFonts
import f1.h1_2
import f1.m2_2
import f1.x1_2
import s0.n1_2
import s0.o1_2
import s0.t1_2
import y0.t2_2

/**
 * Top bar content made of three rows in order: the icon button, the weighted title, then a fixed
 * trailing box.
 */
class ReminderListTopBarContent(
    private val viewModel: RemindersListViewModel,
    private val enabled: Boolean,
) : Function3<o1_2, f1.g_2, Int, Unit> {
    override fun invoke(topAppBarContainerScope: o1_2, composer: f1.g_2, changed: Int) {
        var dirty: Int = changed
        // Bits 0xe of changed describe the scope; when they are zero, the flag becomes 0x4 if
        // composer.P returns true, else 0x2.
        if ((changed and 0xe) == 0) {
            dirty = dirty or if (composer.P(topAppBarContainerScope)) 0x4 else 0x2
        }
        // The body is skipped only when the bits under mask 0x5b equal 0x12 exactly (for example
        // dirty = 0x12) and composer.u() is true.
        if (((dirty and 0x5b) xor 0x12) == 0 && composer.u()) {
            composer.B()
        } else {
            // Leading row holding the icon button
            composer.e(693286680)
            // The first and third rows use this modifier as is; the title row derives its modifier
            // from it.
            val modifier: r1.j_2.a_2 = r1.j_2.a_2.A
            val horizontalArrangement: s0.f_2.d_2 = s0.f_2.b
            val verticalAlignment: r1.a_2.c_2 = r1.a_2.a_3.i
            val measurePolicy: k2.x_2 = n1_2.a(horizontalArrangement, verticalAlignment, composer, 0)
            composer.e(-1323940314)
            val localDensity: h1_2<g3.b_2> = androidx.compose.ui.platform.q0_2.e_4
            val density: g3.b_2 = composer.m(localDensity)
            val localLayoutDirection: h1_2<g3.j_2> = androidx.compose.ui.platform.q0_2.k_4
            val layoutDirection: g3.j_2 = composer.m(localLayoutDirection)
            val localViewConfiguration: h1_2<j2_2> = androidx.compose.ui.platform.q0_2.o_3
            val viewConfiguration: j2_2 = composer.m(localViewConfiguration)
            val createNode: Function0<m2.a_2> = m2.a_2.a_3.b_4
            val composable: Function3<x1_2<m2.a_2>, f1.g_2, Int, Unit> = k2.p_2.b(modifier)
            // Each row checks the type of composer.x() before creating its node; any other type
            // ends in NullPointerException and no node is added.
            if (composer.x() !is f1.d_2<*>) {
                vc.a_2.r()
                throw NullPointerException()
            }
            composer.t()
            // On composer.n() the node is made with createNode through G; otherwise F is called.
            // The other two rows repeat this.
            if (composer.n()) composer.G(createNode) else composer.F()
            composer.w()
            val setMeasurePolicy: Function2<m2.a_2, k2.x_2, Unit> = m2.a_2.a_3.e_4
            m2_2.a(composer, measurePolicy, setMeasurePolicy)
            val setDensity: Function2<m2.a_2, g3.b_2, Unit> = m2.a_2.a_3.d_4
            m2_2.a(composer, density, setDensity)
            val setLayoutDirection: Function2<m2.a_2, g3.j_2, Unit> = m2.a_2.a_3.f
            m2_2.a(composer, layoutDirection, setLayoutDirection)
            val setViewConfiguration: Function2<m2.a_2, j2_2, Unit> = m2.a_2.a_3.g
            // The first row applies the four properties one by one, while the other rows hand the
            // same four to a1.m0_2.a. Keep the order: measure policy, density, layout direction,
            // view configuration.
            val skippableUpdate = y0.r_2.a(composer, viewConfiguration, setViewConfiguration, composer, "composer", composer)
            composable.invoke(skippableUpdate, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            // The button action is RemindersRefreshAction, and its content is
            // CloseIconContent(enabled). Here enabled reaches only that content.
            w1_2.a(RemindersRefreshAction(viewModel), null, false, null, t2_2.s(
                composer,
                -819892291,
                true,
                CloseIconContent(enabled)
            ) as Function2<f1.g_2, Int, Unit>, composer, 24576, 14)
            a1.b_2.a(composer)

            // Weighted row holding the title
            val modifier2: r1.j_2 = o1_2.a_2.a(topAppBarContainerScope, modifier, 1.0f, false, 2, null)
            val horizontalArrangement2: s0.f_2.e_2 = s0.f_2.f
            composer.e(693286680)
            // Unlike the other two rows, this one passes flags 0x6 and its own arrangement.
            val measurePolicy2: k2.x_2 = n1_2.a(horizontalArrangement2, verticalAlignment, composer, 0x6)
            composer.e(-1323940314)
            val density2: g3.b_2 = composer.m(localDensity)
            val layoutDirection2: g3.j_2 = composer.m(localLayoutDirection)
            val viewConfiguration2: j2_2 = composer.m(localViewConfiguration)
            val composable2: Function3<x1_2<m2.a_2>, f1.g_2, Int, Unit> = k2.p_2.b(modifier2)
            if (composer.x() !is f1.d_2<*>) {
                vc.a_2.r()
                throw NullPointerException()
            }
            composer.t()
            if (composer.n()) composer.G(createNode) else composer.F()
            val skippableUpdate2 = a1.m0_2.a(
                composer, composer, "composer", composer, measurePolicy2, setMeasurePolicy,
                composer, density2, setDensity, composer, layoutDirection2, setLayoutDirection,
                composer, viewConfiguration2, setViewConfiguration, composer, "composer", composer
            )
            composable2.invoke(skippableUpdate2, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            val title: String = w1.i_2.c0(R.string.pref_reminders_title, composer)
            val fontWeight: x2.s_2 = x2.s_2.O
            val fontFamily: x2.j_2 = AppFonts.robotoFontFamily
            // The title uses size 18, the roboto family and the text_dark_2 color.
            val fontSize: Long = t2.e_2.r(18)
            k6_2.c(
                title,
                null,
                p2.c_2.a(R.color.text_dark_2, composer),
                fontSize,
                null,
                fontWeight,
                fontFamily,
                0L, null, null, 0L, 0, false, 0, null, null,
                composer, 1772544, 0, 65426
            )
            // The closing sequence L, L, M, L, L ends this row and is repeated after the trailing
            // box. Change both if the opening calls change.
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()

            // Trailing row holding a fixed-size box
            composer.e(693286680)
            val measurePolicy3: k2.x_2 = n1_2.a(horizontalArrangement, verticalAlignment, composer, 0x0)
            composer.e(-1323940314)
            val density3: g3.b_2 = composer.m(localDensity)
            val layoutDirection3: g3.j_2 = composer.m(localLayoutDirection)
            val viewConfiguration3: j2_2 = composer.m(localViewConfiguration)
            val composable3: Function3<x1_2<m2.a_2>, f1.g_2, Int, Unit> = k2.p_2.b(modifier)
            if (composer.x() !is f1.d_2<*>) {
                vc.a_2.r()
                throw NullPointerException()
            }
            composer.t()
            if (composer.n()) composer.G(createNode) else composer.F()
            val skippableUpdate3 = a1.m0_2.a(
                composer, composer, "composer", composer, measurePolicy3, setMeasurePolicy,
                composer, density3, setDensity, composer, layoutDirection3, setLayoutDirection,
                composer, viewConfiguration3, setViewConfiguration, composer, "composer", composer
            )
            composable3.invoke(skippableUpdate3, composer, 0)
            composer.e(2058660585)
            composer.e(-678309503)
            // A 48.0f box with no action fills the trailing slot.
            ComposeViews.emptyBox(t1_2.s(modifier, 48.0f), composer, 0x6)
            composer.L()
            composer.L()
            composer.M()
            composer.L()
            composer.L()
        }
    }
}
