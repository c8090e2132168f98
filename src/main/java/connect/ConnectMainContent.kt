package connect

import androidx.compose.runtime.Composable
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendListLastMeal

/**
 * Calls ConnectSheet again with the captured arguments when its scope recomposes.
 */
internal class ConnectMainContent(
    private val state: ConnectMainViewState,
    private val onIndexChange: (Int) -> Unit,
    private val onItemClick: (FriendListItem) -> Unit,
    private val onLastMealClick: (FriendListLastMeal) -> Unit,
    private val onToggle: (LastMealItem, Boolean) -> Unit,
    private val onAccept: (LastMealItem) -> Unit,
    private val onDecline: (LastMealItem) -> Unit,
    // Change flags of the original ConnectSheet call.
    private val flags: Int
) {

    /**
     * Composable, so it can only be invoked from inside a composition.
     */
    @Composable
    operator fun invoke() {
        // Arguments are positional, so their order must follow ConnectSheet's parameter list. Two
        // callbacks of one type can be swapped without a compile error.
        ConnectSheet(state, onIndexChange, onItemClick, onLastMealClick, onToggle, onAccept, onDecline)
    }
}
