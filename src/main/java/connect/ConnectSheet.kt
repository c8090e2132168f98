/*
 * Builds a lazy column whose content comes whole from ConnectLazyListContent. The state and the
 * six callbacks pass through in their order, with a 0 inserted as the third argument, so this
 * function adds no layout or logic of its own.
 */
package connect

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendListLastMeal

/**
 * The connect tab's list: header, tab row and the latest meals or the connections.
 */
@Composable
internal fun ConnectSheet(
    state: ConnectMainViewState,
    onIndexChange: (Int) -> Unit,
    onItemClick: (FriendListItem) -> Unit,
    onLastMealClick: (FriendListLastMeal) -> Unit,
    onToggle: (LastMealItem, Boolean) -> Unit,
    onAccept: (LastMealItem) -> Unit,
    onDecline: (LastMealItem) -> Unit,
) {
    LazyColumn(
        content = ConnectLazyListContent(state, onIndexChange, 0, onItemClick, onLastMealClick, onToggle, onAccept, onDecline)
    )
}
