/*
 * Wraps a click callback as a zero-argument function object that forwards each call.
 */
package app.mealdetail.compose

import kotlin.jvm.internal.Lambda

class InvokeOnClick(
    @JvmField val onClick: () -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        this.onClick()
    }
}
