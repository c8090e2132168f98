package app.mealdetail.compose

import o0.x0_2

/** Returns the default animation spec for a transition segment. */
object EmptyPaddingLambda : (x0_2.a_2, f1.g_2, Int) -> o0.s0_2 {
    override fun invoke(segment: x0_2.a_2, composer: f1.g_2, flags: Int): o0.s0_2 {
        composer.e(1459830167)
        // Built inside group key 1459830167, which is closed before the value is returned.
        val result = df.o0_2.w(0f, 0f, null, 7)
        composer.L()
        return result
    }
}
