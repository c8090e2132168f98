/*
 * Fixes the LastMealItem, so a Boolean toggle callback reports both the item and its new checked
 * value to onToggle.
 */
package connect

private class LastMealReactionToggleHandler(
    private val onToggle: (LastMealItem, Boolean) -> Unit,
    private val item: LastMealItem,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) = onToggle(item, checked)
}
