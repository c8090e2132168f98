/*
 * Drives a comment-thread screen for one meal entry, using the owner, entry and comment ids from
 * the navigation arguments in every query. Comments are paged. The focused comment, its reaction,
 * the current user's data, premium status and a one-off UI event are combined into a Compose
 * state. Like toggles are debounced before reaching the repository. Sending a comment and profile
 * clicks are handed to coroutine objects that receive this view model.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.comment.data.CommentPagingSource
import app.domain.loadCommentFlow
import app.domain.FriendsInteractor
import app.domain.MealDetailComposeInteractor
import app.domain.UserInteractor
import app.mealdetail.compose.IdleState2
import app.mealdetail.compose.ProfileClickCoroutine
import app.mealdetail.compose.SendNewCommentCoroutine
import app.mealdetail.compose.MealCommentThreadFragmentArgs
import app.mealdetail.compose.MealCommentThreadLoadedState
import app.mealdetail.compose.UiStateBase
import app.meal.model.UserData
import app.model.Comment
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.AppLogger
import dispatchers.DispatcherProvider
import base.BaseViewModel
import base.UiEvent

class MealCommentThreadViewModel(
    val repository: MealDetailComposeInteractor,
    private val userRepository: UserInteractor,
    val premiumRepository: FriendsInteractor,
    savedStateHandle: SavedStateHandle,
): BaseViewModel<Unit>(Unit) {
    val navArgs: MealCommentThreadFragmentArgs = MealCommentThreadFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * Loads pages of 50 comments. cachedIn keeps loaded pages for new collectors within
     * viewModelScope, and the factory builds a fresh source on each invalidation.
     */
    val commentsPagingFlow: Flow<PagingData<Comment>> = Pager(
        config = PagingConfig(pageSize = 50),
        pagingSourceFactory = { CommentPagingSource(navArgs.ownerId, navArgs.entryId, navArgs.commentId, repository.commentDataSource) }
    ).flow.cachedIn(viewModelScope)
    /**
     * Holds the latest like request, or null before the first one.
     */
    val likeRequests: MutableStateFlow<Pair<Comment, Boolean>?> = MutableStateFlow(null)

    /**
     * With no stored user id this flow is empty and never emits, so the combine below never
     * produces a loaded state and threadState stays IdleState2.
     */
    private val currentUserDataFlow = (userRepository.getStoredUserId()?.let {
        repository.getUserNameAndAvatarFlow(it)
    } ?: emptyFlow<UserData?>()).onEach { AppLogger.instance.debug("onEach currentUserDataFlow") }

    /**
     * Emitting false first keeps combine from waiting on the premium query; distinctUntilChanged
     * drops a following false.
     */
    private val isPremiumUserFlow = flow {
        emit(false)
        emitAll(userRepository.isPremiumUser())
    }.distinctUntilChanged()

    val screenState = MutableStateFlow<UiEvent?>(null)
    /**
     * Replay of 1 lets the like handler's first() read the most recent list; sharing stops 5
     * seconds after the last subscriber leaves.
     */
    val reactionsFlow = repository.loadReactionsOfThread(navArgs.ownerId, navArgs.entryId)
        .shareIn(viewModelScope, started = SharingStarted.WhileSubscribed(5000), replay = 1)

    val threadState: MutableState<UiStateBase> = mutableStateOf(IdleState2)


    init {
        viewModelScope.launch {
            val commentFlow = withContext(DispatcherProvider.io) {
                repository.loadCommentFlow(navArgs.ownerId, navArgs.entryId, navArgs.commentId)
            }.onEach { AppLogger.instance.debug("onEach commentFlow") }.distinctUntilChanged()
            // Equality here compares only assignedId, so a reaction that changes but keeps the
            // same assignedId is not re-emitted.
            val commentReactionFlow = repository.loadReactionsOfThread(navArgs.ownerId, navArgs.entryId).map { reactions ->
                reactions.firstOrNull { navArgs.commentId == it.assignedId }
            }.onEach { AppLogger.instance.debug("onEach commentReactionFlow") }.distinctUntilChanged { old, new -> old?.assignedId == new?.assignedId }

            // Emits only once each of the five flows has emitted at least once; screenState starts
            // at null, so it never holds this back.
            combine(
                commentFlow,
                commentReactionFlow,
                currentUserDataFlow,
                isPremiumUserFlow,
                screenState,
            ) {  comment, reaction, currentUser, isPremium, event ->
                MealCommentThreadLoadedState(
                    comment = comment,
                    currentUser = currentUser,
                    commentReaction = reaction,
                    isPremium = isPremium,
                    event = event,
                )
            }.collect {
                threadState.value = it
            }
        }

        viewModelScope.launch {
            // A like followed by an unlike within 500 ms sends only the unlike.
            likeRequests.filterNotNull().debounce(500L).collect {
                val comment = it.first
                val changeToLiked = it.second
                val loadedState = getThreadState()
                // Requests that arrive before the thread has loaded are dropped.
                loadedState as? MealCommentThreadLoadedState ?: return@collect

                // Liking passes no existing reaction; unliking passes the first reaction in the
                // shared list whose assignedId equals the comment's timeAgoText.
                val reaction = if (changeToLiked) null else reactionsFlow.first()?.firstOrNull { comment.timeAgoText == it.assignedId }
                repository.updateReactionOnComment(comment, navArgs.ownerId, navArgs.entryId, changeToLiked, reaction, true)
            }
        }
    }

    fun getThreadState(): UiStateBase = threadState.value

    fun sendNewComment(text: String) {
        launch { SendNewCommentCoroutine(this@MealCommentThreadViewModel, text)() }
    }

    fun onCommentReactionChanged(comment: Comment, isLiked: Boolean) {
        // StateFlow drops a pair equal to the current value, so repeating the same request does
        // not trigger another update.
        likeRequests.value = comment to isLiked
    }

    fun onProfileClicked(comment: Comment) {
        launch { ProfileClickCoroutine(this@MealCommentThreadViewModel, comment)() }
    }
}
