// The measurer and its design-info semantics are internal to ConstraintLayout; this is the
// library's own wiring.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.onboarding2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class SemanticsBlock(
    private val semanticsTag: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
  /**
   * Attaches the measurer as design info on this node's semantics.
   */
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = semanticsTag
  }
}
