/*
 * Builds the screen state for a meal entry's comment page and forwards debounced like and reaction
 * actions to the repositories. Navigation arguments select the owner and entry document, from
 * which the entry, profiles, reaction stream and comment pager are all derived. Six flows are
 * combined into one loaded state that replaces the observable uiState; the two debounce collectors
 * later read that state, so they act only once it has loaded. When the model is cleared, the
 * entry's last-opened date is touched, but only for the viewer's own entry.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import base.BaseViewModel
import base.UiEvent
import app.domain.touchLastOpenedDate
import app.domain.FavoritesInteractor
import app.domain.FriendsInteractor
import app.domain.MealDetailComposeInteractor
import app.domain.MealDetailInteractor
import app.domain.UserInteractor
import app.mealdetail.compose.IdleState
import app.mealdetail.compose.MealCommentFragmentArgs
import app.mealdetail.compose.MealCommentLoadedState
import app.meal.model.MealDetailData
import app.meal.model.UserData
import app.model.Entry
import app.mealdetail.compose.MealCommentUiState
import app.mealdetail.compose.id
import app.model.Comment
import app.util.combine
import com.melmevio.shared.analytics.ShareScreen
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MealCommentViewModel(
    val repository: MealDetailComposeInteractor,
    val userSession: UserInteractor,
    val mealRepository: MealDetailInteractor,
    val entryRepository: FavoritesInteractor,
    val analyticsRepository: FriendsInteractor,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<Unit>(Unit) {

    val navArgs = MealCommentFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * With no stored user id, this flow is empty and never supplies a current-user profile.
     */
    private val ownProfileFlow = userSession.getStoredUserId()
        ?.let { repository.getUserNameAndAvatarFlow(it) }
        ?: emptyFlow()
    /**
     * Emitting false first gives the combined state a premium value before the real lookup
     * answers; distinctUntilChanged then drops a repeated false.
     */
    private val isPremiumUserFlow = flow {
        emit(false)
        emitAll(userSession.isPremiumUser())
    }.distinctUntilChanged()
    private val ownerProfileFlow = repository.getUserNameAndAvatarFlow(navArgs.userId)
    private val entryFlow = repository.loadEntryFlow(
        userId = navArgs.userId,
        documentPath = navArgs.entryDocumentPath,
        flatListMode = false
    )
    /**
     * Takes the last path segment as the thread id, for example "users/u1/entries/abc" gives
     * "abc".
     */
    private val threadId = navArgs.entryDocumentPath.split('/').last()

    /**
     * Replay of one keeps the latest reaction list for late collectors, and the upstream stays
     * alive five seconds after the last subscriber leaves.
     */
    val reactions = repository.loadReactionsOfThread(
        threadId = threadId,
        commentId = null
    ).shareIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 1)

    /**
     * cachedIn keeps the loaded pages in viewModelScope, so a new collector reuses them instead of
     * restarting paging.
     */
    val commentPagerFlow = Pager(
        config = PagingConfig(pageSize = 50),
        pagingSourceFactory = {
            repository.getCommentPagingSource(ownerId = navArgs.userId, entryId = threadId)
        }
    ).flow.cachedIn(viewModelScope)

    /**
     * Each new value re-runs the combined mapping and replaces uiState.
     */
    val selectedCommentFlow = MutableStateFlow<UiEvent?>(null)
    val isLoadingFlow = MutableStateFlow(false)

    /**
     * Null only seeds the flow and is filtered out. Because StateFlow drops equal values, setting
     * true twice in a row is reported once.
     */
    val likeDebounce = MutableStateFlow<Boolean?>(null)

    /**
     * A single debounce window serves every comment, so only the last pair set within 500 ms
     * reaches the repository.
     */
    val reactionDebounce = MutableStateFlow<Pair<Comment, Boolean>?>(null)

    /**
     * Only the combined collector writes this Compose state, which makes composables reading it
     * recompose.
     */
    var uiState: MealCommentUiState by mutableStateOf<MealCommentUiState>(IdleState)
        private set

    init {

        viewModelScope.launch {
            combine(
                ownerProfileFlow,
                ownProfileFlow,
                entryFlow,
                selectedCommentFlow,
                isLoadingFlow,
                isPremiumUserFlow,
            ).map { (owner, own, entryPair, selected, loading, premium) ->
                MealCommentLoadedState(
                    ownerProfile = owner,
                    currentUserProfile = own,
                    mealEntry = entryPair.first,
                    mealData = entryPair.second,
                    selectedComment = selected,
                    isLoading = loading,
                    isPremiumUser = premium
                )
            }.collectLatest { uiState = it }
        }

        viewModelScope.launch {
            // Quick toggles collapse: true then false within 300 ms tracks only false, once 500 ms
            // pass without a change.
            likeDebounce.filterNotNull().debounce(500).collectLatest { liked ->
                (uiState as? MealCommentLoadedState)?.let { state ->
                    val user = state.mealData.friendListItem
                    // Tracking is skipped when the entry has no friend list item.
                    if (user != null) {
                        analyticsRepository.trackLikeActionInFriendsWeAreEating(
                            liked,
                            state.mealEntry,
                            user,
                            state.mealData.userReaction,
                            ShareScreen.COMMENT_PAGE
                        )
                    }
                }
            }
        }

        viewModelScope.launch {
            reactionDebounce.filterNotNull().debounce(500).collectLatest { (comment, liked) ->
                val state = uiState as? MealCommentLoadedState ?: return@collectLatest
                // Removing a like needs the existing reaction on this comment
                val reaction = if (liked) {
                    null
                } else {
                    // Takes the first reaction list available and picks the one whose assignedId
                    // matches the comment; null if none matches.
                    reactions.firstOrNull()?.firstOrNull { comment.id == it.assignedId }
                }
                repository.updateReactionOnComment(
                    comment,
                    state.mealEntry.userId,
                    state.mealEntry.id,
                    liked,
                    reaction,
                    false
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()

        // Blocks until the touch finishes, and only when the state loaded and the entry belongs to
        // the viewer.
        runBlocking {
            val state = uiState as? MealCommentLoadedState ?: return@runBlocking
            if (state.mealData.isOwnEntry) {
                repository.touchLastOpenedDate(navArgs.entryDocumentPath)
            }
        }
    }

}

/**
 * Thin wrappers that name the interactor arguments for the calls above.
 */
private fun MealDetailComposeInteractor.loadEntryFlow(userId: String, documentPath: String, flatListMode: Boolean) = loadMealEntryFlow(userId, documentPath, flatListMode)
internal fun MealDetailComposeInteractor.loadReactionsOfThread(threadId: String, commentId: String?) = loadReactionsOfThreadId(threadId, commentId)
private fun MealCommentLoadedState(ownerProfile: UserData, currentUserProfile: UserData, mealEntry: MealDetailData, mealData: Entry, selectedComment: UiEvent?, isLoading: Boolean, isPremiumUser: Boolean) = MealCommentLoadedState(ownerProfile, currentUserProfile, mealEntry, mealData, selectedComment, isLoading, isPremiumUser)
