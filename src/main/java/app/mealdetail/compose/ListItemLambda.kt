/*
 * Maps a list index to the callback's result for the item at that index.
 */
package app.mealdetail.compose

class ListItemLambda(
    private val callback: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return callback(item)
    }
}
