/*
 * Fills a lazy list for the connect screen. It is handed a LazyListScope and appends a header, a
 * tab row, then the rows of whichever tab the state selects. On the meals tab each LastMealItem
 * becomes a MealCard whose callbacks forward the item, its friend list item or its last meal to
 * the constructor callbacks. On the other tab each connection becomes a padded FriendRow.
 */
package connect

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendListLastMeal

/**
 * Implementing Function1 lets an instance be passed wherever a LazyListScope content lambda is
 * expected.
 */
class ConnectLazyListContent(
    private val state: ConnectMainViewState,
    private val onIndexChange: (Int) -> Unit,
    private val flags: Int,
    private val onItemClick: (FriendListItem) -> Unit,
    private val onLastMealClick: (FriendListLastMeal) -> Unit,
    private val onAcceptRequest: (LastMealItem, Boolean) -> Unit,
    private val onDeclineRequest: (LastMealItem) -> Unit,
    private val onRemove: (LastMealItem) -> Unit
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.item(content = ComposableSingletons.header)
        scope.item {
            // flags go only to the tab row, which is built as ConnectTabsItem and invoked with
            // this item scope.
            ConnectTabsItem(state, onIndexChange, flags)(this)
        }
        // Index 0 shows last meals, and every other index, out-of-range ones included, shows
        // connections.
        if (state.selectedTabIndex == 0) {
            // An empty meal list yields a single placeholder item and no footer.
            if (state.lastMeals.isEmpty()) {
                scope.item(content = ComposableSingletons.emptyMeals)
            } else {
                // onAcceptClick hands MealCard's Boolean through with the item, so true or false
                // reaches onAcceptRequest unchanged.
                scope.items(state.lastMeals) {  item: LastMealItem ->
                    MealCard(
                        title = item.title,
                        tag = item.subTitle,
                        content = item.description,
                        imgUrl = item.imageUrl,
                        userName = item.avatarUrl,
                        time = item.userReaction,
                        onClick = { onItemClick(item.friendListItem) },
                        onCommentClick = { onLastMealClick(item.lastMeal) },
                        onAcceptClick = { onAcceptRequest(item, it) },
                        onDeleteClick = { onDeclineRequest(item) },
                        clickAction = { onRemove(item) }
                    )
                }
                scope.item(content = ComposableSingletons.mealsFooter)
            }
        } else {
            // Connections get no empty-state item: an empty list shows only the header, the tabs
            // and the footer. first() throws NoSuchElementException if a connection has no
            // members.
            scope.items(state.connections) {  item: FriendListItem ->
                Box (
                    modifier = Modifier
                        .padding(horizontal = 16.dp),
                    content = {
                        FriendRow(
                            friendMember = item.friendListMembers.first(),
                            friendName = item.name,
                            onFriendClick = { onItemClick(item) }
                        )
                    }
                )
                // The Spacer shares the item with the Box, so the 20 dp gap follows every row, the
                // last one included.
                Spacer(modifier = Modifier.height(20.dp))
            }
            scope.item(content = ComposableSingletons.friendsFooter)
        }
    }
}
