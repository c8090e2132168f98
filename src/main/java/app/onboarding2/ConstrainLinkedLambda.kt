// The measurer and its design-info semantics are internal to ConstraintLayout; this is the
// library's own wiring.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Lambda for ConstrainAs code block, constrains parent and toolbar in constraint layout
 */
fun ConstrainLinkedLambda(
    scope: ConstrainScope,
    toolbar: ConstrainedLayoutReference
) {
    // Start and end span the full parent width with no margins.
    scope.start.linkTo(scope.parent.start, margin = 0.dp, goneMargin = 0.dp)
    scope.end.linkTo(scope.parent.end, margin = 0.dp, goneMargin = 0.dp)
    // Top and bottom follow the toolbar, aligning this element to the toolbar's vertical extent.
    scope.top.linkTo(toolbar.top, margin = 0.dp, goneMargin = 0.dp)
    scope.bottom.linkTo(toolbar.bottom, margin = 0.dp, goneMargin = 0.dp)
}

internal class ConstrainLinkedLambda(
    private val refs: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Every semantics pass receives the same refs held by this instance.
     */
    override fun invoke(it: SemanticsPropertyReceiver) {
        it.designInfoProvider = refs
    }
}
