package app.mealdetail.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import kotlin.jvm.internal.Lambda


class ConstraintsBinder(
    val constraintSet: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    /**
     * Anchors come from scope and constraintSet, and no link has a margin.
     */
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.absoluteLeft.linkTo(this.constraintSet.absoluteLeft)
        scope.end.linkTo(this.constraintSet.end)
    }
}
