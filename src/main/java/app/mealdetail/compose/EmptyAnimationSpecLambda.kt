package app.mealdetail.compose

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.runtime.Composer
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composable

object EmptyAnimationSpecLambda {
    /**
     * The first argument is ignored. Every call yields the default spring.
     */
    @Composable
    operator fun invoke(p1: Any?): AnimationSpec<Float> = spring()
}
