package app.mealdetail.compose

import kotlin.jvm.internal.Lambda
import model.ReactionGroup

/**
 * enabled applies alike to every toggle in the group.
 */
class ReactionGroupItems(
    val group: ReactionGroup,
    val selectedStates: Map<String, Boolean>?,
    val enabled: Boolean,
    val onChange: (String, String, String, String, Boolean) -> Unit
) : Lambda<Unit>(2), Function2<f1.g_2, Int, Unit> {

    override fun invoke(composer: f1.g_2, flags: Int) {
        if ((flags and 0xb xor 2) == 0 && composer.u()) {
            composer.B()
        } else {
            // One toggle per option in group order. An option missing from selectedStates, or a
            // null map, shows as unselected.
            for (reaction in group.options) {
                ReactionOptions.OptionToggle(
                    reaction.optionName,
                    selectedStates?.get(reaction.optionId) ?: false,
                    this.enabled,
                    false,
                    ReactionToggleAction(this.onChange, this.group, reaction),
                    composer,
                    0,
                    8
                )
            }
        }
    }
}
