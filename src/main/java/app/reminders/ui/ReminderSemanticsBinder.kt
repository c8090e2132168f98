package app.reminders.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ReminderSemanticsBinder(
    private val label: Measurer,
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Sets the stored measurer as each semantics receiver's design info provider.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = label
    }
}
