package app.mealdetail.compose

import o0.g0_2

/** Keyframes of a 250 ms animation; the first two frames also set their easing. */
object ContentFadeKeyframes : (g0_2.b_2<g3.d_2>) -> Unit {
    override fun invoke(config: g0_2.b_2<g3.d_2>) {
        config.a = 250
        // Frames fall at 0, 15, 75 and 150 ms of the 250 ms total. Only the first two also set an
        // easing.
        val firstFrame = config.a(g3.d_2(12f), 0)
        config.b(firstFrame, o0.u_2.b)
        config.b(config.a(g3.d_2(13f), 15), o0.u_2.c)
        config.a(g3.d_2(15f), 75)
        config.a(g3.d_2(17f), 150)
    }
}
