package app.mealdetail.compose

import kotlin.jvm.internal.Lambda

class FadeKeyframesSpec : Lambda<Unit>(1), Function1<o0.g0_2.b_2, Unit> {

    override fun invoke(keyframesSpec: o0.g0_2.b_2) {
        // 250 ms duration: 32 -> 37 -> 42 -> 37
        keyframesSpec.a = 250
        // Values come at 0, 15, 75 and 150 ms. Only the first two keyframes get the extra o0.u_2
        // argument through keyframesSpec.b.
        keyframesSpec.b(keyframesSpec.a(g3.d_2(32f), 0), o0.u_2.b)
        keyframesSpec.b(keyframesSpec.a(g3.d_2(37f), 15), o0.u_2.c)
        keyframesSpec.a(g3.d_2(42f), 75)
        keyframesSpec.a(g3.d_2(37f), 150)
        return
    }

    companion object {
        /**
         * It holds no state, so this single instance is shared by every caller.
         */
        @JvmField
        val INSTANCE = FadeKeyframesSpec()
    }
}
