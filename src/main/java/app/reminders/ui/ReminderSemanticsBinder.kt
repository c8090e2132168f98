package app.reminders.ui

import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.DesignInfoProvider

// The library keeps its own design-info key internal, so the provider goes under this key.
private val DesignInfoDataKey = SemanticsPropertyKey<DesignInfoProvider>("DesignInfoProvider")

class ReminderSemanticsBinder(
    private val label: DesignInfoProvider,
) : Function1<SemanticsPropertyReceiver, Unit> {
    /**
     * Sets the stored layout measurer as each semantics receiver's design info provider.
     */
    override fun invoke(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver[DesignInfoDataKey] = label
    }
}
