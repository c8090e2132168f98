/*
 * Holds the navigation arguments for the friend detail screen, read from the saved state handle.
 * It also keeps selectedVisibility, which starts at the default page and decides the tab the
 * fragment shows first. It records last-opened times in a coroutine, and ShowChatFragment carries
 * the friend to open a chat with.
 */
package com.melmevio.android.ui.friends.detail

import app.analytics.AnalyticsTracker
import androidx.lifecycle.SavedStateHandle
import com.melmevio.shared.firebase.data.FriendListItem
import base.BaseViewModel
import base.UiEvent
import domain.FriendsInteractor
import friends.touchLastOpened
import app.formatting.ExperimentFormatter
import friends.EmptyItem
import friends.FriendDetailsFragmentArgs
import friends.FriendDetailsItem

class FriendDetailsViewModel(
    val friendService: FriendsInteractor,
    val friendRepository: ExperimentFormatter,
    val analyticsManager: AnalyticsTracker,
    savedStateHandle: SavedStateHandle
) :
    BaseViewModel<FriendDetailsItem>(EmptyItem) {

    val args: FriendDetailsFragmentArgs = FriendDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * This value is mutable, and the fragment reads it when it scrolls the pager after a render.
     */
    var selectedVisibility = args.defaultPage
    fun touchFriendsLastOpenedMap(friendListItem: FriendListItem) {
        // Runs in a coroutine, so onStart and onStop do not wait for the update to finish.
        launch { touchLastOpened(friendListItem) }

    }
    data class ShowChatFragment(val friendListItem: FriendListItem) : UiEvent
}
