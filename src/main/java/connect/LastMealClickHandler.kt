/*
 * Forwards a click on a LastMealItem as its lastMeal only, without the friend and display fields.
 */
package connect

import com.melmevio.shared.firebase.data.FriendListLastMeal

private class LastMealClickHandler(
    private val onLastMealClick: (FriendListLastMeal) -> Unit,
    private val item: LastMealItem,
) : () -> Unit {
    override fun invoke() = onLastMealClick(item.lastMeal)
}
