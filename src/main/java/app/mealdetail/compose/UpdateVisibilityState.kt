/*
 * Copies e() of each received value into the expanded state and sets the cleared state to true
 * whenever that result is false.
 */
package app.mealdetail.compose

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class UpdateVisibilityState(
    @JvmField val expandedState: Ref.ObjectRef<f1.w0_2<Boolean>>,
    @JvmField val clearedState: Ref.ObjectRef<f1.w0_2<Boolean>>
) : Lambda<Unit>(1), Function1<u1.a0_2, Unit> {

    override fun invoke(it: u1.a0_2) {
        val layoutCoordinates = it
        this.expandedState.element.value = layoutCoordinates.e()
        // A later true result never resets cleared.
        if (!layoutCoordinates.e()) {
            this.clearedState.element.value = true
        }
    }
}
