package com.melmevio.android.ui.mealdetail.compose

import androidx.navigation.fragment.findNavController
import app.ui.ShowAction
import com.melmevio.android.R
import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import app.di2.GlobalNavDirections
import base.UiEvent
import app.reminder.navigateSafely
import app.reminder.navigateSafelyById

/**
 * Navigates for the two handled events and ignores any other. screenState is cleared in every
 * case, but only after navigation returns.
 */
suspend fun MealCommentNavigationEffect(event: UiEvent, fragment: MealCommentThreadFragment) {
    // Handle event if needed
    when (event) {
        // ShowAction is matched by equality, not by type.
        ShowAction -> {
            // Handle show action
            fragment.findNavController().navigateSafelyById(
                R.id.action_global_subscriptionListingFragment
            )
        }
        is ConnectMainViewModel.ShowConnectionDetails -> {
            // Opens connection details from the event's friend list item with the Path visibility
            // index.
            fragment.findNavController().navigateSafely(
                GlobalNavDirections.actionFriendDetails(
                    event.friendListItem,
                    FriendVisibilityIndex.Path
                )
            )
        }
        else -> {}
    }

    // Clear event after handling
    fragment.viewModel.screenState.value = null
}
