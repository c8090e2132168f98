/*
 * Binds a LastMealItem to a click callback as a no-argument lambda that forwards that item.
 */
package connect

private class LastMealClickAction(
    private val onClick: (LastMealItem) -> Unit,
    private val item: LastMealItem,
) : () -> Unit {
    override fun invoke() = onClick(item)
}
