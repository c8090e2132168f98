package app.onboarding2

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/** Centers the constrained item on the bottom edge of [anchor] and horizontally in the parent. */
class AnchorConstraintBlock(private val anchor: ConstrainedLayoutReference) : Function1<ConstrainScope, Unit> {
  override operator fun invoke(scope: ConstrainScope) {
    // Linking both top and bottom to the anchor's bottom centres the item on that edge, half
    // overlapping it.
    scope.top.linkTo(anchor.bottom)
    scope.bottom.linkTo(anchor.bottom)
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
  }
}
