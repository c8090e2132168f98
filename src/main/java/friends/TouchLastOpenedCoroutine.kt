/*
 * Forwards the friend list item to friendService to record its last-opened time.
 */
package friends

import com.melmevio.android.ui.friends.detail.FriendDetailsViewModel
import com.melmevio.shared.firebase.data.FriendListItem

suspend fun FriendDetailsViewModel.touchLastOpened(
        friendListItem: FriendListItem
) = friendService.touchLastOpenedTime(friendListItem)
