package app.mealdetail.compose

import androidx.compose.runtime.Composable

/**
 * The answer chips of a question: ActionButton, compact for an emoji-only question, left enabled
 * (its default).
 */
object ReactionOptions {
    @Composable
    fun OptionToggle(title: String, isSelected: Boolean, isCompact: Boolean, onPressed: (Boolean) -> Unit) {
        ActionButton(title, isSelected, isCompact, onPressed = onPressed)
    }
}
