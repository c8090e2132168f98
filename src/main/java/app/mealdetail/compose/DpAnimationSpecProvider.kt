/*
 * Chooses the Dp animation spec for each segment of a Boolean transition.
 */
package app.mealdetail.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * A false-to-true segment plays keyframes; every other segment, such as true-to-false, springs
 * with stiffness 50.
 */
internal val DpAnimationSpecProvider: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Dp> = {
    if (false isTransitioningTo true) keyframes(FadeKeyframesSpec.INSTANCE) else spring(stiffness = 50f)
}
