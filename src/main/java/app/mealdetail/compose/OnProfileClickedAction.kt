/*
 * A no-argument callback that passes the state's friend list item to onProfileClicked, doing
 * nothing when that item is null.
 */
package app.mealdetail.compose

import com.melmevio.shared.firebase.data.FriendListItem
import app.meal.model.MealDetailData

class OnProfileClickedAction(
    val onProfileClicked: (FriendListItem) -> Unit,
    val state: MealDetailData
) : () -> Unit {
    override fun invoke() {
        state.friendListItem?.let(onProfileClicked)
    }
}
