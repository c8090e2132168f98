/*
 * Immutable main screen state; callers add events by copying with a longer list, and
 * selectedTabIndex 0 is the first tab.
 */
package connect

import com.melmevio.shared.firebase.data.FriendListItem
import base.UiEvent

data class ConnectMainViewState(
    val selectedTabIndex: Int = 0,
    val lastMeals: List<LastMealItem> = emptyList(),
    val connections: List<FriendListItem> = emptyList(),
    val events: List<UiEvent> = emptyList(),
    val unReadMessages: Int = 0,
    val isLoading: Boolean = false,
    val isPremiumUser: Boolean = false
)
