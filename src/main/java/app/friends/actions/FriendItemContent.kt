package app.friends.actions

import androidx.compose.runtime.Composable
import com.melmevio.shared.firebase.data.FriendListEntry

/**
 * Avatar of a friend row with a last message.
 */
@Composable
fun FriendItemContent(friendEntry: FriendListEntry) = FriendAvatarWithComparator(friendEntry)()

/**
 * Avatar of a friend row without a message yet.
 */
@Composable
fun FriendItemCardContent(friendEntry: FriendListEntry) = FriendAvatarWithEqualityCheck(friendEntry)()
