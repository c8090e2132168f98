package app.reminders.ui

import f1.g_2
import kotlin.jvm.internal.Lambda
import paging.f2_2

/**
 * This lambda returns the given modifier with padding derived from composer.m(u9.o_2.a_5).
 */
object ComposedPaddingModifier : Lambda<r1.j_2>(3), Function3<r1.j_2, g_2, Int, r1.j_2> {
    override fun invoke(modifier: r1.j_2, composer: g_2, changed: Int): r1.j_2 {
        // e() must stay paired with the L() below, before the return.
        composer.e(-1764407723)
        val paddedModifier = vc.a_2.t(
            modifier,
            f2_2.l(
                composer.m(u9.o_2.a_5).d(),
                false,
                true,
                false,
                false,
                0.0f,
                0.0f,
                0.0f,
                0.0f,
                composer,
                384,
                506
            )
        )
        composer.L()
        return paddedModifier
    }
}
