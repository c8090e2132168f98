package app.mealdetail.compose

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The heart's size: a short bounce when it is switched on, a soft spring otherwise. */
@Composable
fun SizeTransitionSpec(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Dp> =
    DpAnimationSpecProvider(segment)

/** The heart's tint follows with the default spring. */
fun TintTransitionSpec(segment: Transition.Segment<Boolean>): FiniteAnimationSpec<Color> = spring()
