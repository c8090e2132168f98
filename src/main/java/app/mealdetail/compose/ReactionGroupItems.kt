/*
 * Draws one toggle per option in a reaction group. Each toggle is checked from selectedStates by
 * option id and wired to onChange through a ReactionToggleAction.
 */
package app.mealdetail.compose

import androidx.compose.runtime.Composable
import model.ReactionGroup
import kotlin.jvm.internal.Lambda

class ReactionGroupItems(
    val group: ReactionGroup,
    val selectedStates: Map<String, Boolean>?,
    val enabled: Boolean,
    val onChange: (String, String, String, String, Boolean) -> Unit
) {

    @Composable
    operator fun invoke() {
        for (reaction in group.options) {
            // A null map or a missing option id shows the toggle unchecked; every toggle shares
            // the same enabled flag.
            ReactionOptions.OptionToggle(
                reaction.optionName,
                selectedStates?.get(reaction.optionId) ?: false,
                this.enabled,
                ReactionToggleAction(this.onChange, this.group, reaction),
            )
        }
    }
}
