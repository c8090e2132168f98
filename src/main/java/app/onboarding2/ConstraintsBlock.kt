/*
 * A constraint block that stretches an element across its parent's width and pins its top and
 * bottom to those of the given reference.
 */
package app.onboarding2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstraintsBlock(
    private val constraintsRef: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
  override fun invoke(scope: ConstrainScope) {
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.top.linkTo(constraintsRef.top)
    scope.bottom.linkTo(constraintsRef.bottom)
  }
}
