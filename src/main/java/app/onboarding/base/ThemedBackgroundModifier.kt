package app.onboarding.base

import f1.g_2
import paging.f2_2
import billing.b0_2
import r1.j_2
import u9.m_2
import u9.o_2
import vc.a_2

object ThemedBackgroundModifier : (j_2, g_2, Int) -> j_2 {
    override fun invoke(modifier: j_2, composer: g_2, int: Int): j_2 {
        composer.e(-1141332164)
        val startColor = composer.m(o_2.a_5).c()
        val endColor = composer.m(o_2.a_5).a()
        composer.e(-3686552)
        // Boolean or does not short-circuit, so both colors are always passed to composer.P.
        val changed = composer.P(startColor) or composer.P(endColor)
        var value = composer.g()
        // Recompute the remembered value when an input changed or nothing is stored yet
        if (changed || value === g_2.a_2.b) {
            // The value is rebuilt only when a color changes and reused otherwise.
            value = b0_2.g(startColor, endColor)
            composer.H(value)
        }
        // Closes the composer.e opened for the remembered value before the outer one closes.
        composer.L()
        val g = a_2.t(modifier, f2_2.l(value as m_2.b_2, true, false, true, true, 0.0f, 0.0f, 0.0f, 0.0f, composer, 27696, 484))
        composer.L()
        return g
    }
}
