/*
 * Constrain block that links only the element's start edge to its parent's start edge.
 */
package app.onboarding2

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainAsBlock : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start)
    }
}
