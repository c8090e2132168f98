/*
 * No-argument click action that passes the friend held by the stored row state to onFriendClick.
 */
package app.mealdetail.compose

import com.melmevio.shared.firebase.data.FriendListItem
import friends.FriendRowState
import kotlin.jvm.internal.Lambda

class FriendClickAction2(
    val onFriendClick: (FriendListItem) -> Unit,
    val item: FriendRowState
) : () -> Unit {
    override fun invoke() {
        this.onFriendClick.invoke(this.item.friend)
    }
}
