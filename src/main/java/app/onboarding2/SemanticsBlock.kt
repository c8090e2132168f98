package app.onboarding2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class SemanticsBlock(
    private val semanticsTag: Measurer
) : Function1<SemanticsPropertyReceiver, Unit> {
  /**
   * Attaches the measurer as design info on this node's semantics.
   */
  override fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = semanticsTag
  }
}
