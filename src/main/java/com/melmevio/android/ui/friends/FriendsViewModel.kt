/*
 * Builds the friends screen's paged list and decides whether the friend network view is shown. The
 * pager loads entries fifty per page through a paging source factory tied to this ViewModel's job.
 * It then inserts section headers where the connection type changes and caches the result in
 * viewModelScope, so collectors that re-subscribe share one stream. Separately, the init block
 * combines the premium-user flow with the network-enabled flag to pick the default or empty
 * callback state. User actions become action objects run through execute, or UI events.
 */
package com.melmevio.android.ui.friends

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import base.BaseViewModel
import base.UiEvent
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.FriendListEntry
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import domain.FriendsInteractor
import domain.UserInteractor
import app.friends.actions.EmptyFriendsCallback
import app.friends.actions.EmptyMarker
import app.friends.actions.FriendsCallback
import app.friends.actions.FriendsDefaultCallback
import app.friends.actions.FriendsPagingSourceFactory
import app.friends.actions.InviteCodeReceivedAction
import app.friends.actions.OnOpenFriendReceivedAction
import app.friends.actions.OnSignUpClickedAction
import app.ui.NavigateBackAction
import com.melmevio.android.data.firebase.OpenFriend
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.model.MessageListSection

class FriendsViewModel internal constructor(
        val repository: FriendsInteractor,
        val settings: UserInteractor,
        private val resources: Resources
) : BaseViewModel<FriendsCallback>(
        initialState = EmptyMarker
) {
    /**
     * Placeholders are off, so the separator lambda only sees loaded items, or null at the list
     * edges. The paging library requests the next page once the view is within five items of the
     * loaded end.
     */
    val pager: Flow<PagingData<FriendListEntry>> = Pager(
            config = PagingConfig(
                    pageSize = 50,
                    prefetchDistance = 5,
                    enablePlaceholders = false
            ),
            pagingSourceFactory = FriendsPagingSourceFactory(
                    repository, viewModelScope.coroutineContext[Job]!!
            )
    ).flow
            .map { pagingData ->
                pagingData.insertSeparators { before: FriendListItem?, after: FriendListItem? ->
                    when {
                        // For a list [A old, B old, C new], this branch puts a "recents" header
                        // above A, and the third branch puts a lined "start a new chat" header
                        // between B and C.
                        before == null && after != null && !after.isNewConnection -> MessageListSection(
                                title = resources.getString(R.string.recents)
                        )
                        // A list that opens with a new connection gets only the new-chat header
                        // and no recents section.
                        before == null && after != null && after.isNewConnection -> MessageListSection(
                                title = resources.getString(R.string.start_a_new_chat)
                        )
                        // A change from a new connection back to an old one gets no header. An
                        // empty list gets none either, since after is null.
                        before != null && after != null && !before.isNewConnection && after.isNewConnection -> MessageListSection(
                                title = resources.getString(R.string.start_a_new_chat),
                                separatorLine = true
                        )
                        else -> null
                    }
                }
            }
            .cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            // The premium flag's value is ignored. Each emission from either source refreshes the
            // local list again and re-chooses the state.
            combine(
                    settings.isPremiumUser(),
                    repository.dataSource.getFriendNetworkEnabled().asFlow()
            ) { _, isEnabled ->
                repository.dataSource.updateLocalList()
                // Only the enabled flag picks the state: true gives the default friends callback,
                // false the empty one.
                when {
                    isEnabled -> FriendsDefaultCallback
                    else -> EmptyFriendsCallback
                }
            }.collectLatest { w -> setState(w) }
        }
    }


    fun handleOpenFriend(friend: OpenFriend) = execute { OnOpenFriendReceivedAction(friend, this@FriendsViewModel) }

    /**
     * The invite code action is built from this ViewModel and the code, then invoked inside
     * execute.
     */
    fun handleInviteCode(inviteCode: String) = execute { InviteCodeReceivedAction(this@FriendsViewModel, inviteCode)() }

    fun onSignUpClicked() = OnSignUpClickedAction(this)

    fun navigateBack() = sendEvent(NavigateBackAction)

    /**
     * Event carrying the chosen friend and the visibility page to open first.
     */
    data class ShowFriendDetails(
            val selectedItem: FriendListItem,
            val defaultPage: FriendVisibilityIndex
    ) : UiEvent

    data class InviteCodeReceived(val inviteCode: String) : UiEvent

}
