/*
 * Configures a 250 ms Dp keyframe animation that starts at 32 dp, reaches 37 dp at 15 ms and 42 dp
 * at 75 ms, and comes back to 37 dp at 150 ms.
 */
package app.mealdetail.compose

import androidx.compose.animation.core.KeyframesSpec.KeyframesSpecConfig
import androidx.compose.ui.unit.Dp
import app.animation.MotionEasings

object KeyframesSpecLambda : (KeyframesSpecConfig<Dp>) -> Unit {

    override fun invoke(p1: KeyframesSpecConfig<Dp>) {
        p1.apply {
            durationMillis = 250
            Dp(32f) at 0 with MotionEasings.second
            Dp(37f) at 15 with MotionEasings.third
            Dp(42f) at 75
            Dp(37f) at 150
        }
    }
}
