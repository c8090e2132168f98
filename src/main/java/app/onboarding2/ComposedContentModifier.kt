package app.onboarding2

// The flags are accepted but not read.
internal class ComposedContentModifier(
    first: Boolean,
    second: Boolean,
    third: Boolean
) : Function3<r1.j_2, f1.g_2, Int, r1.j_2> {
    override fun invoke(
        modifier: r1.j_2,
        composer: f1.g_2,
        changed: Int
    ): r1.j_2 {
        // Unlike ButtonColorModifier, nothing is remembered here. The theme's a() value is read on
        // every call.
        composer.e(-91240551)
        val themeLocal = u9.o_2.a_5
        val resolvedModifier = vc.a_2.t(
            modifier,
            m5.f2_2.l(composer.m(themeLocal).a(), true, false, true, true, 0.0f, 0.0f, 0.0f, 0.0f, composer, 0, 484)
        )
        composer.L()
        return resolvedModifier
    }
}
