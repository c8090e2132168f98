package connect

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

// Uses the keyframes spec when moving from false to true, otherwise a soft spring.
internal val ConnectAnimatedDpSpec: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Dp> =
    {
        val spec = if (false isTransitioningTo true) {
            keyframes<Dp>(AlphaKeyframes)
        } else {
            // Every other segment, including true to false, gets this spring.
            spring<Dp>(stiffness = 50f)
        }
        spec
    }
