/*
 * Shows the notification list as a Compose screen inside a fragment and turns item clicks into
 * navigation through the MainActivity nav controller. The screen reads
 * NotificationsViewModel.uiState. A non-null lastEvent in that state is handled once in an effect
 * and then cleared by writing null to pendingEvent, which the view model folds back into uiState.
 * Connection and Comment notifications choose a destination from the notification's action, its
 * thread flag and its ids. Clicks on any other type do nothing.
 */
package com.melmevio.android.ui.notification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.binding.ComposeOnlyBinding
import app.di2.GlobalNavDirections
import app.main.async.MainFragmentDirections
import app.notifications.NotificationListItem
import app.notifications.NotificationsBaseFragment
import app.notifications.NotificationsScreen
import app.notifications.OnProfileClickCoroutine
import app.reminder.navigateSafely
import app.ui.theme.AppSurface
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.melmevio.android.MainActivity
import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import com.melmevio.shared.firebase.data.NotificationAction
import com.melmevio.shared.firebase.data.NotificationType

class NotificationsFragment : NotificationsBaseFragment() {

    private val viewModel: NotificationsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding's childView is cast to ComposeView, and that cast throws if the layout holds
        // any other view there.
        val view = ComposeOnlyBinding.inflate(inflater, container, false)
        (view.childView as ComposeView).setContent {
            val systemUiController = rememberSystemUiController()

            // Keyed on Unit, so the bar colours are set once when this composition enters, not on
            // every recomposition.
            LaunchedEffect(Unit) {
                systemUiController.setNavigationBarColor(Color.DarkGray)
                systemUiController.setStatusBarColor(Color.White, darkIcons = true)
            }

            // Reading uiState.value inside setContent subscribes this composition to the Compose
            // state, so each state the view model assigns triggers a recomposition here.
            val lastEvent = viewModel.uiState.value.lastEvent
            if (lastEvent != null) {
                // Keyed on the event object, so one event navigates only once across
                // recompositions, and a new, unequal event restarts the effect.
                LaunchedEffect(lastEvent) {
                    when (lastEvent) {
                        is ConnectMainViewModel.ShowConnectionDetails -> {
                            val mainActivity = activity as? MainActivity
                            mainActivity?.navController()?.navigateSafely(
                                MainFragmentDirections.actionMainFragmentToFriendDetailsFragment(
                                    friendListItem = lastEvent.friendListItem,
                                    defaultPage = FriendVisibilityIndex.Path
                                )
                            )
                        }

                        else -> Unit
                    }
                    // Clearing pendingEvent makes the combined state emit lastEvent = null, so the
                    // event is not replayed. This runs for every event, including the types
                    // ignored above.
                    viewModel.pendingEvent.value = null
                }
            }

            AppSurface.ThemedContent {
                NotificationsScreen(
                    viewModel = viewModel,
                    onItemClick = { item ->
                        when (item.notification.notificationType) {
                            NotificationType.Connection -> {
                                // A Deleted connection opens the entry's chat instead of the
                                // user's profile.
                                if (item.notification.action == NotificationAction.Deleted) {
                                    navigateToChat(this@NotificationsFragment, item)
                                } else {
                                    val mainActivity = activity as? MainActivity
                                    if (mainActivity != null) {
                                        val entryPath = item.entryPath()
                                        // With no entry path the click does nothing.
                                        if (entryPath != null) {
                                            mainActivity.navController().navigateSafely(
                                                MainFragmentDirections.createUserProfileAction(
                                                    userId = item.userId()!!,
                                                    entryDocumentPath = entryPath
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            NotificationType.Comment -> {
                                // A top-level comment opens the entry's chat. A thread reply opens
                                // the comment thread, which needs the owner id, the entry id and a
                                // threadID value in the notification data. If any of these is
                                // missing, the click does nothing.
                                if (!item.notification.isThreadReply()) {
                                    navigateToChat(this@NotificationsFragment, item)
                                } else {
                                    val mainActivity = activity as? MainActivity
                                    val isOwner = item.userId()
                                    val mealId = item.entryId()
                                    if (mainActivity != null && isOwner != null && mealId != null) {
                                        val threadId = item.notification.data["threadID"]?.toString()
                                        if (threadId != null) {
                                            mainActivity.navController().navigateSafely(
                                                GlobalNavDirections.ActionGlobalMealCommentThreadFragment(
                                                    ownerId = isOwner,
                                                    entryId = mealId,
                                                    commentId = threadId,
                                                )
                                            )
                                        }
                                    }
                                }
                            }

                            else -> Unit
                        }
                    },
                    onFriendAction = { item ->
                        viewModel.launch {
                            // The profile-click object is built from the view model and the
                            // friend's user id, then invoked with the launch block's receiver.
                            OnProfileClickCoroutine(viewModel, item.notification.friendUserId)(this)
                        }
                    }
                )
            }
        }
        return view.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This runs after super each time the view is torn down, while the view model, scoped to
        // the fragment by viewModels(), can outlive the view.
        viewModel.notificationSource.notificationStore.release()
    }

    /**
     * Opens the chat route with the owner id and entry path. If the activity is not a
     * MainActivity, or either id is null, nothing happens.
     */
    private fun navigateToChat(fragment: NotificationsFragment, item: NotificationListItem) {
        val mainActivity = fragment.activity as? MainActivity
        val ownerId = item.userId()
        val chatId = item.entryPath()
        if (mainActivity != null && ownerId != null && chatId != null) {
            mainActivity.navController().navigateSafely(
                GlobalNavDirections.actionMealComment(
                    userId = ownerId,
                    entryDocumentPath = chatId,
                )
            )
        }
    }
}
