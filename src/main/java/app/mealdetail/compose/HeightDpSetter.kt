/*
 * On each call, stores in heightDp the result of g3.i_2.b applied to the argument's b() value.
 */
package app.mealdetail.compose

import kotlin.jvm.internal.Lambda

class HeightDpSetter(
    val heightDp: f1.w0_2<Int>
) : Lambda<Unit>(1), (k2.m_2) -> Unit {
    override fun invoke(it: k2.m_2) {
        heightDp.value = g3.i_2.b(it.b())
    }
}
