/*
 * Returns the spec from createAnimationSpec inside a replaceable Compose group with a fixed key;
 * the first and third arguments are not read.
 */
package app.mealdetail.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import app.download.createAnimationSpec

object EmptyAnimationSpecLambda : (Any?, Composer, Int) -> AnimationSpec<Float> {
    override fun invoke(p1: Any?, p2: Composer, p3: Int): AnimationSpec<Float> {
        p2.startReplaceableGroup(1459830167)
        val spec = createAnimationSpec()
        p2.endReplaceableGroup()
        return spec
    }
}
