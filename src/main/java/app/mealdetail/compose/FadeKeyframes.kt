/*
 * Defines a 250 ms elevation path that climbs from 12 dp to 17 dp over the first 150 ms, then
 * moves to the animation's target value by the end.
 */
package app.mealdetail.compose

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.KeyframesSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun FadeKeyframes(): KeyframesSpec.KeyframesSpecConfig<Dp>.() -> Unit {

    val keyframe: KeyframesSpec.KeyframesSpecConfig<Dp>.() -> Unit = {

        durationMillis = 250
        12.dp at 0 with LinearOutSlowInEasing
        13.dp at 15 with FastOutLinearInEasing
        15.dp at 75
        17.dp at 150
    }

    return keyframe
}
