/*
 * Supplies a Dp keyframe configuration as a reusable function object, shared through the INSTANCE
 * singleton, for use wherever a keyframes animation spec is built.
 */
package app.mealdetail.compose

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class FadeKeyframesSpec : (KeyframesSpec.KeyframesSpecConfig<Dp>) -> Unit {

    override fun invoke(keyframesSpec: KeyframesSpec.KeyframesSpecConfig<Dp>) {
        keyframesSpec.apply {
            // 250 ms duration: 32 -> 37 -> 42 -> 37
            durationMillis = 250
            // Values come at 0, 15, 75 and 150 ms. Only the first two keyframes also set an
            // easing.
            32.dp at 0 with LinearOutSlowInEasing
            // LinearOutSlowIn shapes the 0 to 15 ms segment and FastOutLinearIn shapes 15 to 75
            // ms; the later segments use the spec's default easing.
            37.dp at 15 with FastOutLinearInEasing
            42.dp at 75
            // No keyframe is set at 250 ms, so from 150 ms the value moves toward the animation's
            // target rather than staying pinned.
            37.dp at 150
        }
    }

    companion object {
        @JvmField
        val INSTANCE = FadeKeyframesSpec()
    }
}
