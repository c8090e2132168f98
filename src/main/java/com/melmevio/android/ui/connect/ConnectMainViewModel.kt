package com.melmevio.android.ui.connect

import app.domain.FriendsInteractor
import app.domain.LikeLatestMealSuspend
import app.domain.UserInteractor
import base.BaseViewModel
import base.UiEvent
import com.melmevio.android.ui.friends.FriendsViewModel
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendListLastMeal
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import connect.ConnectMainViewState
import connect.LastMealItem
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

/**
 * The connect tab: friends' latest meals, the connections and the unread message count. Requests
 * of the screen are queued as events in the state until the fragment has acted on them.
 */
class ConnectMainViewModel(
    val repository: FriendsInteractor,
    private val userInteractor: UserInteractor,
) : BaseViewModel<ConnectMainViewState>(ConnectMainViewState(isLoading = true)) {

    /**
     * The latest like or unlike of a friend's meal, written by the reaction handler.
     */
    internal val mealReactions = MutableStateFlow<Pair<LastMealItem, Boolean>?>(null)

    init {
        launch {
            combine(
                repository.dataSource.loadFriendLastMealsList(),
                repository.dataSource.loadFriendsList(),
                repository.dataSource.loadUnReadMessagesCount(),
                userInteractor.isPremiumUser(),
            ) { lastMeals, connections, unReadMessages, isPremiumUser ->
                currentState().copy(
                    lastMeals = lastMeals.mapNotNull { it.toLastMealItem() },
                    connections = connections,
                    unReadMessages = unReadMessages,
                    isPremiumUser = isPremiumUser,
                    isLoading = false,
                )
            }.collect { setState(it) }
        }
        launch {
            mealReactions.filterNotNull().collect { (item, _) ->
                LikeLatestMealSuspend(item, repository)()
            }
        }
    }

    fun getState(): ConnectMainViewState = currentState()

    /**
     * Queues the details of the friend, opened on the Path page.
     */
    fun selectFriend(friendListItem: FriendListItem) {
        setState(
            currentState().copy(
                events = currentState().events + FriendsViewModel.ShowFriendDetails(friendListItem, FriendVisibilityIndex.Path)
            )
        )
    }

    /**
     * A card of the friend's latest meal; friends without one get none.
     */
    private fun FriendListItem.toLastMealItem(): LastMealItem? {
        val meal = lastMeal ?: return null
        return LastMealItem(
            friendListItem = this,
            lastMeal = meal,
            title = name,
            subTitle = mealDateFormatter.format(meal.date),
            description = meal.description,
            imageUrl = meal.downloadURL,
            avatarUrl = friendListMembers.firstOrNull()?.avatarUrl,
            userReaction = meal.reactions,
        )
    }

    /** Opens the add-connection screen. */
    object ClearSelection : UiEvent

    /** Opens the message list. */
    object DismissDetails : UiEvent

    data class ShowMealDetails(val lastMeal: FriendListLastMeal) : UiEvent

    data class ShowConnectionDetails(val friendListItem: FriendListItem) : UiEvent

    private companion object {
        val mealDateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, HH:mm", Locale.US)
    }
}
