package com.melmevio.android.ui.favorites

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import app.domain.FavoritesInteractor
import app.ui.listeners2.EmptyState
import app.ui.listeners2.FavoritesLoaded
import app.ui.listeners2.FavoritesLoadedState
import app.ui.listeners2.FavoritesState
import app.ui.listeners2.InitialState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.model.FavouriteFood

/**
 * A ViewModel subclass for managing the UI states or events of the favorites screen. It displays the list of
 * [FavouriteFood] objects and keeps track of the items that were added or removed.
 */
class FavoritesViewModel(
    val repository: FavoritesInteractor
) : BaseViewModel<FavoritesState>(initialState = InitialState()) {

    /** Set of added favorite items */
    @JvmField
    val addedIds = mutableSetOf<FavouriteFood>()

    /** Set of removed favorite items */
    @JvmField
    val removedIds = mutableSetOf<FavouriteFood>()

    /** Mutable [state] of the View */
    val mutableState: MutableStateFlow<FavoritesState> = state

    /**
     * Returns the current [FavoriteAction] for some [FavouriteFood],
     * depending on if that item was added/deleted since last screen load.
     *
     * @param itemId  [FavouriteFood], possibly including newly added/removed changes
     *
     * @return [FavoriteAction] value, indicating whether the given [FavouriteFood] was previously handled
     */
    fun actionFor(itemId: FavouriteFood): FavoriteAction = when {
        // ADD is checked before DELETE, so an item present in both sets reports ADD.
        itemId in addedIds -> FavoriteAction.ADD
        itemId in removedIds -> FavoriteAction.DELETE
        else -> FavoriteAction.NONE
    }

    /**
     * Initializes the ViewModel by collecting the list of [FavouriteFood] from [repository] (a [FavoritesInteractor]).
     */
    init {
        // Collection runs in viewModelScope, so it stops when the ViewModel is cleared.
        viewModelScope.launch {
            repository.getFavorites().collectLatest { items ->
                mutableState.value = when {
                    // An empty list leaves both sets unpruned, so earlier changes survive until a
                    // non-empty list arrives.
                    items.isEmpty() -> EmptyState()
                    else -> {
                        // Forget changes to items that are no longer in the list
                        addedIds.removeAll { item -> item !in items }
                        // Pruning keeps both sets bounded by the current list, so stale items
                        // never affect actionFor.
                        removedIds.removeAll { item -> item !in items }
                        // Only additions make the list undoable; removals alone leave undoable
                        // false.
                        FavoritesLoaded(list = items, isItemSelected = addedIds.isNotEmpty())
                    }
                }
            }
        }
    }

    /**
     * An event for navigating onward with a given [FavouriteFood].
     */
    data class NavigateToNext(val data: FavouriteFood) : UiEvent

    object Closed : UiEvent
}
