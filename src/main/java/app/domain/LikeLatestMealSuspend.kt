package app.domain

import com.melmevio.shared.analytics.ShareScreen
import connect.LastMealItem

internal class LikeLatestMealSuspend(
    private val likedItem: LastMealItem,
    private val friends: FriendsInteractor,
) {

    suspend operator fun invoke() {
        // Already reacted to this meal, nothing to do.
        if (likedItem.userReaction != null) return
        // Liked is always true here, so this path never removes a reaction.
        friends.friendsDataSource.likeMealItem(
            rel = likedItem.lastMeal.entryId,
            type = likedItem.lastMeal.userId,
            friend = likedItem.friendListItem,
            isChecked = true
        )

        // Tracked only after likeMealItem returns, so a thrown failure skips the share event.
        friends.analyticsManager.trackShare(ShareScreen.FEED,
            likedItem.friendListItem.friendUserType,
            true)
    }
}
