package app.onboarding2

internal object ButtonColorModifier : Function3<r1.j_2, f1.g_2, Int, r1.j_2> {
    override fun invoke(
        modifier: r1.j_2,
        composer: f1.g_2,
        changed: Int
    ): r1.j_2 {
        composer.e(-1141332164)
        val themeLocal = u9.o_2.a_5
        val customColors = composer.m(themeLocal).c()
        val otherColors = composer.m(themeLocal).a()
        composer.e(-3686552)
        val changedColors = composer.P(customColors) or composer.P(otherColors)
        var colors = composer.g()
        // The colors are rebuilt only when P flags either theme value or g returns the sentinel
        // f1.g_2.a_2.b. Otherwise the value g returned is reused.
        if (changedColors || colors == f1.g_2.a_2.b) {
            colors = q7.b0_2.g(customColors, otherColors)
            composer.H(colors)
        }
        composer.L()
        val resolvedModifier = vc.a_2.t(
            modifier,
            m5.f2_2.l(colors as u9.m_2.b_2, true, false, true, true, 0.0f, 0.0f, 0.0f, 0.0f, composer, 27696, 484)
        )
        // Matches the composer.e at the top, just as the inner e/L pair matches.
        composer.L()
        return resolvedModifier
    }
}
