package app.mealdetail.compose

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Keyframes of a 250 ms animation; the first two frames also set their easing. */
object ContentFadeKeyframes : (KeyframesSpec.KeyframesSpecConfig<Dp>) -> Unit {
    override fun invoke(config: KeyframesSpec.KeyframesSpecConfig<Dp>) {
        config.apply {
            durationMillis = 250
            // Frames fall at 0, 15, 75 and 150 ms of the 250 ms total. Only the first two also set
            // an easing.
            12.dp at 0 with LinearOutSlowInEasing
            13.dp at 15 with FastOutLinearInEasing
            15.dp at 75
            17.dp at 150
        }
    }
}
