package app.numberpicker

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

// Moves the animatable by the given offset at once, without animating.
internal suspend fun NumberPickerIncrement(
    animatable: Animatable<Float, AnimationVector1D>,
    increment: Float
) {
    // snapTo cancels any running animation on the animatable before setting the value.
    animatable.snapTo(animatable.value + increment)
}
