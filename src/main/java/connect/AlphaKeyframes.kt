/*
 * Configures its receiver: sets a to 250, then calls a with d_2 of 32f, 37f, 42f and 37f at 0, 15,
 * 75 and 150.
 */
package connect

import kotlin.jvm.internal.Lambda

object AlphaKeyframes : Lambda<Unit>(1), Function1<o0.g0_2.b_2, Unit> {
    override fun invoke(`$this$keyframes`: o0.g0_2.b_2) {
        `$this$keyframes`.a = 250
        val it = `$this$keyframes`.a(g3.d_2(32f), 0)
        `$this$keyframes`.b(it, o0.u_2.b)
        val it2 = `$this$keyframes`.a(g3.d_2(37f), 15)
        `$this$keyframes`.b(it2, o0.u_2.c)
        `$this$keyframes`.a(g3.d_2(42f), 75)
        `$this$keyframes`.a(g3.d_2(37f), 150)
    }
}
