/*
 * Chooses the card elevation animation for a Boolean transition: keyframes from FadeKeyframes when
 * switching on, and a soft spring otherwise.
 */
package app.mealdetail.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

@Composable
private fun CardElevationAnimation(it: Transition.Segment<Boolean>): FiniteAnimationSpec<Dp> {
    // Only the false-to-true segment matches, so true-to-false and unchanged segments use the
    // spring.
    return if (with(it) { false isTransitioningTo true }) {
        keyframes(FadeKeyframes())
    } else {
        spring(stiffness = 50f)
    }
}
