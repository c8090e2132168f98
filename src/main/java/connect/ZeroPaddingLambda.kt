/*
 * Supplies a transition's animation spec: it ignores the segment, composer and change flags, and
 * each call returns a new default spring().
 */
package connect

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer

/**
 * Transition spec that always returns a default spring.
 */
internal object ZeroPaddingLambda :
    Function3<Transition.Segment<Any?>, Composer, Int, FiniteAnimationSpec<Any?>> {
    override fun invoke(
        segment: Transition.Segment<Any?>,
        composer: Composer,
        changed: Int
    ): FiniteAnimationSpec<Any?> {
        return spring()
    }
}
