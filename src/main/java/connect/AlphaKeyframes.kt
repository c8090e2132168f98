package connect

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Keyframe sequence over a duration of 250.
 */
object AlphaKeyframes : (KeyframesSpec.KeyframesSpecConfig<Dp>) -> Unit {
    override fun invoke(`$this$keyframes`: KeyframesSpec.KeyframesSpecConfig<Dp>) {
        with(`$this$keyframes`) {
            durationMillis = 250
            // Only the first two keyframes set an easing; 42f at 75 and 37f at 150 set none, and no
            // keyframe lies between 150 and 250.
            32f.dp at 0 using LinearOutSlowInEasing
            37f.dp at 15 using FastOutLinearInEasing
            42f.dp at 75
            37f.dp at 150
        }
    }
}
