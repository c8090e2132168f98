/*
 * Captures one LastMealItem, so a row's no-argument click passes that whole item to onItemClick.
 */
package connect

private class LastMealItemClickHandler(
    private val onItemClick: (LastMealItem) -> Unit,
    private val item: LastMealItem,
) : () -> Unit {
    override fun invoke() = onItemClick(item)
}
