/*
 * Constrains a composable to start at the referenced element's end, sit below that element's
 * bottom, and stretch down to the parent's bottom edge.
 */
package app.mealdetail.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class AvatarConstraints(
    private val constraintRefs: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constraintRefs.end)
        constrainScope.top.linkTo(constraintRefs.bottom)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom)
    }
}
