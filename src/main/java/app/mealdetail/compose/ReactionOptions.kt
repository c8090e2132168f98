package app.mealdetail.compose

import androidx.compose.runtime.Composable

/**
 * The answer chips of a question.
 */
object ReactionOptions {
    @Composable
    fun OptionToggle(title: String, isSelected: Boolean, isEnabled: Boolean, isCompact: Boolean, onPressed: (Boolean) -> Unit) {
        ActionButton(title, isSelected, isCompact, isEnabled, onPressed)
    }
}
