package friends

import com.melmevio.shared.firebase.data.FriendListItem

/**
 * A friend's row.
 */
data class FriendRowState(val friend: FriendListItem)
