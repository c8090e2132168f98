/*
 * Adapts a toggle's Boolean callback to onReactionChanged, passing group id, option id, group
 * name, option name and then the new value, in that order.
 */
package app.mealdetail.compose

import kotlin.jvm.internal.Lambda
import model.ReactionGroup
import model.ReactionOption

class ReactionToggleAction(
    val onReactionChanged: (String, String, String, String, Boolean) -> Unit,
    val group: ReactionGroup,
    val reaction: ReactionOption
) : Lambda<Unit>(1), (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        this.onReactionChanged(group.groupId, reaction.optionId, group.groupName, reaction.optionName, value)
    }
}
