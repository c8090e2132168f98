/*
 * Loads the goal strings once on the IO dispatcher when created, publishes them as ListReady, and
 * treats the last position as the entry that opens the add-goal screen instead of selecting a
 * goal.
 */
package com.melmevio.android.ui.onboarding.goal

import app.ui.NavigateBackAction
import base.BaseViewModel
import base.UiEvent
import dispatchers.DispatcherProvider
import bl.GoalSelectorInteractor
import bl.GoalSelectorState
import bl.ListReady
import bl.Loading
import bl.loadItems
import kotlinx.coroutines.withContext

class GoalSelectorViewModel(
    private val repository: GoalSelectorInteractor
) : BaseViewModel<GoalSelectorState>(Loading) {

    private var selectedIndex = -1

    init {
        launch {
            loadGoals()
        }
    }

    private suspend fun loadGoals() {
        setState(Loading)
        val goalsList = withContext(DispatcherProvider.io) {
            repository.loadItems()
        }
        // The last position is the continue entry; with an empty list this is -1, so no card
        // position matches.
        selectedIndex = goalsList.lastIndex
        setState(ListReady(goalsList))
    }

    fun onBackPressed() {
        post(NavigateBackAction)
    }

    /**
     * With four goals, position 3 posts ContinueEvent, while position 1 posts GoalSelectedEvent
     * with that card's text.
     */
    fun onGoalSelected(position: Int, viewState: String?) {
        if (selectedIndex == position) {
            post(ContinueEvent)
        } else {
            post(GoalSelectedEvent(viewState!!))
        }
    }

    class GoalSelectedEvent(val goal: String) : UiEvent
    object ContinueEvent : UiEvent
}
