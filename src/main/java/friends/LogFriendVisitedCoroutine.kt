/*
 * Sends an analytics friend-visit event with the friend's user type and default page.
 */
package friends

import com.melmevio.android.ui.friends.detail.FriendDetailsViewModel

suspend fun FriendDetailsViewModel.logFriendVisited() = analyticsManager.trackFriendVisited(
        args.friendListItem.friendUserType, args.defaultPage
)
