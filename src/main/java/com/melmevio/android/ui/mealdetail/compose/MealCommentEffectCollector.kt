/*
 * Maps one pending UI event of the comment screen to a single side effect: an alert dialog, a
 * snackbar through the ScaffoldState, or a call on the fragment's NavController. Snackbar calls
 * suspend until the snackbar is dismissed, so selectedCommentFlow is reset to null only after
 * that. Dialogs and navigations return at once. An event with no matching branch does nothing
 * except clear the flow.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.material.ScaffoldState
import androidx.navigation.fragment.findNavController
import app.obriren.DialogButtonListener
import app.di2.GlobalNavDirections
import app.mealdetail.compose.ConfirmDialogListener
import app.reminder.navigateSafely
import app.reminder.navigateSafelyById
import app.ui.CloseAction
import app.ui.CommentRepliesKey
import app.ui.IntEvent
import app.ui.NavigateBackAction
import app.ui.RefreshAction
import app.ui.ShowAction
import app.ui.StatelessEventF
import app.ui.StringEventG
import app.ui.StringEvent
import app.ui.listeners.DialogClickListener2
import com.melmevio.android.R
import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import com.google.android.material.dialog.MaterialAlertDialogBuilder as AlertDialogBuilder
import base.UiEvent

/**
 * Turns one UI event from the comment screen into a dialog, a snackbar or a navigation. It then
 * clears selectedCommentFlow so the same event is not handled twice.
 */
suspend fun handleMealCommentEvent(
    event: UiEvent,
    fragment: MealCommentFragment,
    host: ScaffoldState,
) {
    when (event) {
        // ShowAction opens the subscription listing through its global action id.
        ShowAction ->
            fragment.findNavController()
                .navigateSafelyById(R.id.action_global_subscriptionListingFragment)

        is com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowDeleteImageConfirm -> {
            // show() does not wait for a tap, so selectedCommentFlow is cleared while this dialog
            // is still open. The yes listener is given the event itself, and no uses a shared
            // listener.
            AlertDialogBuilder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.delete_title))
                .setMessage(fragment.getString(R.string.delete_message))
                .setPositiveButton(
                    R.string.yes,
                    ConfirmDialogListener(fragment, event, 0),
                )
                .setNegativeButton(R.string.no, DialogButtonListener.MEAL_DIALOG)
                .show()
        }

        is com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowFavoriteImageConfirm -> {
            // Works like the delete dialog, but with the favorite texts and a different shared
            // listener for no.
            AlertDialogBuilder(fragment.requireContext())
                .setTitle(fragment.getString(R.string.favorite_title))
                .setMessage(fragment.getString(R.string.favorite_message))
                .setPositiveButton(
                    R.string.yes,
                    ConfirmDialogListener(
                        fragment,
                        event,
                        1,
                    ),
                )
                .setNegativeButton(R.string.no, DialogClickListener2.pickModeFour)
                .show()
        }

        is StatelessEventF -> {
            // The fixed success text stays up until dismissed, and only then does the reset below
            // run.
            host.snackbarHost.showSnackbar(fragment.getString(R.string.success))
        }

        is CloseAction -> {
            // CloseAction is reported as a network-error snackbar.
            host.snackbarHost.showSnackbar(fragment.getString(R.string.error_network))
        }

        is StringEvent -> {
            host.snackbarHost.showSnackbar(event.text)
        }

        is IntEvent -> {
            // The value is a string resource id, resolved with getString. A value that is not a
            // valid id makes getString throw.
            host.snackbarHost.showSnackbar(fragment.getString(event.value))
        }

        is CommentRepliesKey -> {
            // Opens the reply thread for one comment, passing the owner, entry and comment ids in
            // that order.
            fragment.findNavController().navigateSafely(
                GlobalNavDirections.ActionGlobalMealCommentThreadFragment(
                    event.ownerId,
                    event.entryId,
                    event.commentId,
                ),
            )
        }

        NavigateBackAction -> {
            fragment.findNavController().popBackStack()
        }

        RefreshAction -> {
            // Pops every destination above mainFragment, and false keeps mainFragment itself. If
            // mainFragment is not on the stack, nothing is popped.
            fragment.findNavController()
                .popBackStack(R.id.mainFragment, false)
        }

        ShowAction ->
            fragment.findNavController()
                .navigateSafely(GlobalNavDirections.actionSubscriptionListing())

        is ConnectMainViewModel.ShowConnectionDetails -> {
            // Opens the friend's details with the Path visibility index.
            val action = GlobalNavDirections.actionFriendDetails(
                event.friendListItem,
                FriendVisibilityIndex.Path,
            )
            fragment.findNavController().navigateSafely(action)
        }
    }
    // Mark the event as handled.
    fragment.viewModel.selectedCommentFlow.value = null
}

/**
 * Shorthand that the snackbar branches use for the scaffold's SnackbarHostState.
 */
private val ScaffoldState.snackbarHost get() = snackbarHostState
