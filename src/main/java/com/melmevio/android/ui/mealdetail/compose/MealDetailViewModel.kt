/*
 * Holds the meal detail screen's state, with navigation args read from the saved state handle. It
 * merges the user, meal, dialog, loading and premium flows into one loaded state. Callers push
 * dialogs through pendingDialog, loading through loadingState and reactions through debounceState.
 * uiState starts as a loading placeholder carrying the nav icon and is replaced by each combined
 * value. When cleared, it raises a view counter if the meal belongs to the stored user.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.analytics.AnalyticsTracker
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.melmevio.shared.analytics.ShareScreen
import app.domain.FavoritesInteractor
import app.domain.FriendsInteractor
import app.domain.MealDetailComposeInteractor
import app.domain.MealDetailInteractor
import domain.UserInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.mealdetail.compose.LoadingNav
import app.mealdetail.compose.MealDetailFragmentArgs
import app.mealdetail.compose.MealDetailLoadedState
import app.mealdetail.compose.NavButtonHolder
import base.BaseViewModel
import base.UiEvent

class MealDetailViewModel(
    val userRepository: UserInteractor,
    val entryRepository: MealDetailInteractor,
    composeInteractor: MealDetailComposeInteractor,
    private val reactionRepository: FriendsInteractor,
    val friendRepository: FavoritesInteractor,
    val analyticsManager: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel<Unit>(Unit) {

    val args: MealDetailFragmentArgs = MealDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val entryFlow = composeInteractor.getUserNameAndAvatarFlow(args.userId)

    /**
     * Emitting false first lets combine build a loaded state before the premium query yields,
     * since combine waits for every source to emit once. distinctUntilChanged then drops a
     * repeated false.
     */
    private val isPremiumUserFlow =
        flow<Boolean> {
            emit(false)
            emitAll(userRepository.isPremiumUser())
        }.distinctUntilChanged()

    private val entryAndUserFlow = composeInteractor.loadMealEntryFlow(args.userId, args.entryDocumentPath, true)

    val pendingDialog = MutableStateFlow(null as UiEvent?)

    val loadingState = MutableStateFlow(false)

    /**
     * Backed by Compose state, so readers recompose on each assignment, and only this class can
     * assign it.
     */
    var uiState: NavButtonHolder by mutableStateOf<NavButtonHolder>(LoadingNav(args.navIcon))
        private set

    /**
     * Null means no reaction is pending; filterNotNull below skips it, so only real values reach
     * the debounce.
     */
    val debounceState = MutableStateFlow<Boolean?>(null)

    init {
        viewModelScope.launch {
            // The lambda runs whenever any of the five sources emits, using the latest value of
            // each. isEditable is taken from the meal data.
            combine(
                entryFlow,
                entryAndUserFlow,
                pendingDialog,
                loadingState,
                isPremiumUserFlow,
                mealDetailLoadedState@{ result, entryStateHolder, event, isLoading, isPremiumUser ->

                    return@mealDetailLoadedState MealDetailLoadedState(
                        navIcon = args.navIcon,
                        userData = result,
                        mealData = entryStateHolder.first,
                        mealEntry = entryStateHolder.second,
                        isEditable = entryStateHolder.first.isEditable,
                        event = event,
                        isLoading = isLoading,
                        isPremiumUser = isPremiumUser
                    )
                }
            ).collectLatest {
                uiState = it
            }
        }

        viewModelScope.launch {
            // debounce(500) forwards a value only after 500 ms without a newer one. For example,
            // three taps within half a second send one reaction, with the last value.
            debounceState.filterNotNull().debounce(500).collectLatest {
                if (uiState is MealDetailLoadedState) {
                    val data = (uiState as MealDetailLoadedState).mealData
                    // A reaction is sent only in the loaded state and when the meal data has a
                    // friend list item.
                    if (data.friendListItem != null) {
                        reactionRepository.sendReaction(
                            it,
                            (uiState as MealDetailLoadedState).mealEntry,
                            data.friendListItem,
                            data.userReaction,
                            ShareScreen.ENTRY_DETAIL
                        )
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // runBlocking makes the counter update finish before super.onCleared runs. runCatching
        // swallows any failure so clearing still proceeds.
        runBlocking {
            runCatching {
                if (userRepository.getStoredUserId() == args.userId) userRepository.increaseMealDetailViewCounter()
            }
        }
        super.onCleared()
    }
}
