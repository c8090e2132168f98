// The measurer and its design-info semantics are internal to ConstraintLayout; this is the
// library's own wiring.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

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
