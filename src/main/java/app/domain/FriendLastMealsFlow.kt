/*
 * Turns each upstream list of friend-list entries into a list of last-meal display items and emits
 * one output list per upstream list. Collecting this flow wraps the downstream collector in a
 * private collector and collects upstream with it, so the mapping runs on the collecting coroutine
 * for every emission. The interactor supplies both the current user id and the date formatter.
 */
package app.domain

import com.melmevio.shared.firebase.data.FriendListItem
import connect.LastMealItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FriendLastMealsFlow(
    private val upstream: Flow<List<FriendListItem>>,
    private val interactor: FriendsInteractor
) : Flow<List<LastMealItem>> {

    override suspend fun collect(collector: FlowCollector<List<LastMealItem>>) {
        upstream.collect(FriendLastMealsCollector(collector, interactor))
    }

    private class FriendLastMealsCollector(
        private val downstream: FlowCollector<List<LastMealItem>>,
        private val interactor: FriendsInteractor
    ) : FlowCollector<List<FriendListItem>> {
        override suspend fun emit(value: List<FriendListItem>) {
            // The user id is read once per emission and is used only to keep the current user out
            // of the avatar search.
            val currentUserId = interactor.userRepository.getUserId()
            // Friends without a last meal are dropped, so the output can be shorter than the
            // input.
            val lastMealItems = value.mapNotNull { friend ->
                val lastMeal = friend.lastMeal ?: return@mapNotNull null
                val friendName = friend.name
                val formattedDate = interactor.lastMealFormatter.formatLastMeal(
                    date = lastMeal.date,
                    offsetSeconds = lastMeal.offsetSeconds,
                    isFriends = true
                )
                val mealDescription = lastMeal.description
                val attachmentURL = lastMeal.downloadURL
                // First avatar among the other members that actually has one
                val otherAvatar = friend.friendListMembers
                    .filter { it.userId != currentUserId }
                    .firstNotNullOfOrNull { it.avatarUrl }
                val reaction = lastMeal.reactions

                LastMealItem(
                    friendListItem = friend,
                    lastMeal = lastMeal,
                    title = friendName,
                    subTitle = formattedDate,
                    description = mealDescription,
                    imageUrl = attachmentURL,
                    avatarUrl = otherAvatar,
                    userReaction = reaction
                )
            }
            // An empty list is still emitted, including when no friend has a last meal.
            downstream.emit(lastMealItems)
        }
    }
}
