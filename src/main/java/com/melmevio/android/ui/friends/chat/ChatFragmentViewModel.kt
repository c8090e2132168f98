/*
 * Holds the state for one chat conversation, built from navigation arguments stored in the
 * SavedStateHandle. uiState watches a boolean flag for the conversation from FriendsInteractor and
 * turns it into a header item. On first access, pager builds a paged message flow with day
 * separators, cached in viewModelScope. send starts a coroutine for one message.
 */
package com.melmevio.android.ui.friends.chat

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import app.chat.ChatFragmentArgs
import app.chat.ChatListItem
import app.chat.ChatPagingSourceProvider
import app.chat.Content
import app.chat.Empty
import app.chat.PlaceholderItem
import app.chat.SendMessageCoroutine
import app.model.ChatItem
import com.melmevio.shared.firebase.data.ChatMessage
import app.domain.FriendsInteractor
import app.domain.UserInteractor
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import base.BaseViewModel
import base.UiEvent

class ChatFragmentViewModel(
    val repository: FriendsInteractor,
    interactor: UserInteractor,
    savedStateHandle: SavedStateHandle
) : BaseViewModel<ChatListItem>(PlaceholderItem) {

    /**
     * Safe Args reads these at construction, so a missing required argument fails here, before any
     * later field is set.
     */
    val chatArgs: ChatFragmentArgs = ChatFragmentArgs.fromSavedStateHandle(savedStateHandle)
    val friendListItem = chatArgs.friendListItem
    val conversationId = friendListItem.conversationId

    val conversationName = chatArgs.conversationName
    val avatarUrl = chatArgs.avatarUrl

    /**
     * distinctUntilChanged rebuilds the state only when the flag flips, and mapLatest drops a
     * stale mapping. With Eagerly, collection starts at construction, and PlaceholderItem holds
     * until the first value. true gives Content; false gives Empty with the friend item's creation
     * date.
     */
    val uiState: StateFlow<ChatListItem> = repository.observe(conversationId)
        .distinctUntilChanged()
        .mapLatest { own ->
            if (own) Content(conversationName, avatarUrl) else Empty(conversationName, friendListItem.creationDate, avatarUrl)
        }
        .stateIn(scope = viewModelScope, started = SharingStarted.Eagerly, initialValue = PlaceholderItem)

    // Builds the paged message flow with a day separator between messages of different days.
    private class PagerProvider(private val model: ChatFragmentViewModel) : () -> Flow<PagingData<ChatItem>> {
        override fun invoke(): Flow<PagingData<ChatItem>> {
            // Loads 50 messages per page and fetches more when within 5 items of the loaded edge;
            // without placeholders, unloaded items are not counted in the list.
            val config = PagingConfig(pageSize = 50, prefetchDistance = 5, enablePlaceholders = false)
            val dataSource = ChatPagingSourceProvider(
                model.friendListItem.friendListMembers,
                model.conversationId,
                model.repository,
                model.viewModelScope.coroutineContext[Job]!!
            )
            // The pager calls this factory for every new PagingSource it needs, such as after an
            // invalidation.
            val pager = Pager(config = config, pagingSourceFactory = dataSource)
            // cachedIn keeps the loaded, separator-filled pages in viewModelScope, so a collector
            // that returns after the view is recreated gets them without a reload.
            return pager.flow
                .map { pagingData -> pagingData.insertSeparators<ChatMessage, ChatItem>(generator = DateSeparatorMapper(model)) }
                .cachedIn(model.viewModelScope)
        }
    }

    /**
     * Built once on first read, so every collector shares the same cached flow.
     */
    val pager by lazy(PagerProvider(this))

    fun send(message: String) {
        launch { SendMessageCoroutine(message) }
    }

    object ScreenEvent : UiEvent
}
