package app.mealdetail.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

/** Returns the default animation spec for a transition segment. */
object EmptyPaddingLambda {
    @Composable
    operator fun <T> invoke(segment: Transition.Segment<*>): FiniteAnimationSpec<T> {
        val result = spring<T>()
        return result
    }
}
