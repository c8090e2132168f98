package app.onboarding2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal class ConstrainLinkedLambda(
    private val refs: k3.x_2,
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Every semantics pass receives the same refs held by this instance.
     */
    override fun invoke(it: SemanticsPropertyReceiver) {
        k3.z_2.a(it, refs)
    }
}
