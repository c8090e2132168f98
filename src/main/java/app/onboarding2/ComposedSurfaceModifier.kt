/*
 * Returns vc.a_2.t applied to the incoming modifier and the result of m5.f2_2.l, which is built
 * from a value read through composer.m(u9.o_2.a_5). The composer.e and composer.L calls bracket
 * this work.
 */
package app.onboarding2

internal object ComposedSurfaceModifier : Function3<r1.j_2, f1.g_2, Int, r1.j_2> {
    override fun invoke(
        modifier: r1.j_2,
        composer: f1.g_2,
        changed: Int
    ): r1.j_2 {
        composer.e(-1764407723)
        val themeLocal = u9.o_2.a_5
        val resolvedModifier = vc.a_2.t(
            modifier,
            m5.f2_2.l(composer.m(themeLocal).d(), false, true, false, false, 0.0f, 0.0f, 0.0f, 0.0f, composer, 384, 506)
        )
        composer.L()
        return resolvedModifier
    }
}
