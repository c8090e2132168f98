/*
 * Gives the handler types their callback names and builds the connect sheet from the screen state
 * and six callbacks. connectionSheet forwards every argument, in order and including the change
 * flags, to ConnectMainContent. It then calls the returned value straight away, so the sheet is
 * composed inside the caller's own composition.
 */
package connect

import androidx.compose.runtime.Composable
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendListLastMeal

/*
 * The handlers ConnectScreenContent builds, under the names it gives them, are the connect screens'
 * handlers that do that work. Each stands in the place of its callback: the sheet's tab, friend,
 * meal, like, photo and card handlers, then the invite section's step, code type, code entered and
 * add connection.
 */
internal typealias ConnectCarouselHandlerImpl = SelectTabHandler
internal typealias LastFoodTimeSelectedHandlerImpl = FriendItemSelectHandler
internal typealias OnReplyHandlerImpl = FriendLastMealSelectHandler
internal typealias OnInstantReplyHandlerImpl = LastMealReactionHandler
internal typealias OnOpenRequestsHandlerImpl = LastMealSelector
internal typealias RequestsPageHandlerImpl = RequestRemover
internal typealias ConnectCodeAddedHandlerImpl = FriendRemovalHandler
internal typealias FriendCodeSelectedHandlerImpl = FriendIndexHandler
internal typealias AddFriendHandlerImpl = SearchQueryHandler
internal typealias ShareCodeHandlerImpl = ConnectScreenRetryAction

/**
 * The connect sheet as ConnectScreenContent calls it; changed is the change flags of that call,
 * which ConnectMainContent keeps with the arguments.
 */
@Composable
internal fun connectionSheet(
    uiState: ConnectMainViewState,
    carouselHandler: (Int) -> Unit,
    lastFoodTimeSelectedHandler: (FriendListItem) -> Unit,
    onReplyHandler: (FriendListLastMeal) -> Unit,
    onInstantReplyHandler: (LastMealItem, Boolean) -> Unit,
    onOpenRequestsHandler: (LastMealItem) -> Unit,
    requestsPageHandler: (LastMealItem) -> Unit,
    changed: Int,
) {
    // The trailing parentheses invoke what ConnectMainContent returns; without them that value
    // would just be dropped and nothing here would be composed.
    ConnectMainContent(
        uiState,
        carouselHandler,
        lastFoodTimeSelectedHandler,
        onReplyHandler,
        onInstantReplyHandler,
        onOpenRequestsHandler,
        requestsPageHandler,
        changed,
    )()
}
