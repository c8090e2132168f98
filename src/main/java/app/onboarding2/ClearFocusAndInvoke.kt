/*
 * Calls b() on focusManager when it is non-null, then calls onDone, in that order.
 */
package app.onboarding2

internal class ClearFocusAndInvoke(
    private val focusManager: androidx.compose.ui.platform.w1_2?,
    private val onDone: () -> Unit,
) : Function1<y0.s0_2, Unit> {
    override fun invoke(keyboard: y0.s0_2) {
        focusManager?.b()
        onDone()
    }
}
