package app.onboarding2

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

/**
 * Constrains the start edge to the parent's start
 */
fun ConstrainToParentLambda(scope: ConstrainScope) {
    // Zero margin applies both normally and when the parent edge is gone.
    scope.start.linkTo(scope.parent.start, margin = 0.dp, goneMargin = 0.dp)
}
