/*
 * Supplies a Transition animation spec: for every segment it returns spring() with its default
 * damping and stiffness, ignoring the composer and changed arguments.
 */
package app.mealdetail.compose

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

object ZeroPaddingProvider : Function3<Transition.Segment<Any?>, Composer, Int, SpringSpec<Any?>> {
    override fun invoke(p1: Transition.Segment<Any?>, composer: Composer, changed: Int): SpringSpec<Any?> {
        return spring()
    }
}
