package app.onboarding2

import androidx.constraintlayout.compose.ConstrainScope

/** Pins the top of the constrained item to the top of the parent. */
object TopConstraintBlock : Function1<ConstrainScope, Unit> {
  /**
   * An object, so every recomposition passes the same block instance.
   */
  override operator fun invoke(scope: ConstrainScope) {
    scope.top.linkTo(scope.parent.top)
  }

}
