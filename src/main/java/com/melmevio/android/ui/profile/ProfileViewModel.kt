/*
 * A view model for a user's profile screen that turns interactor flows into LiveData and one
 * StateFlow for the UI. The profile's user id and optional friend entry come from the saved-state
 * arguments, and most loads are keyed by that id. The current experiment drives its image through
 * switchMap, and the latest timeline entry drives the week's entries the same way, so each
 * dependent load restarts whenever its source emits. Charts are gathered in init from two queries
 * that rerun whenever the signed-in user changes. Click handlers either send UI events or launch
 * coroutine objects that are handed this view model.
 */
package com.melmevio.android.ui.profile

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.melmevio.android.data.challenge.ChallengeItem
import com.melmevio.shared.data.profile.ChartQueryType
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.UserType
import challenge.ChallengeInteractor
import app.profile.LoadState
import app.profile.Idle
import app.profile.ProfileFragmentArgs
import app.profile.ExperimentTitlePressedCoroutine
import app.profile.RemoveFriendConfirmedCoroutine
import com.melmevio.android.ui.settings.SettingsViewModel
import com.melmevio.android.ui.settings.isAnonymous
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.Tier
import java.time.Duration
import androidx.lifecycle.map
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import app.formatting.ExperimentFormatter
import app.timeline.TimelineInteractor
import app.chart.ChartData
import base.BaseViewModel
import base.UiEvent
import base.UiEventWithData
import app.domain.FriendsInteractor
import app.domain.ProfileInteractor
import app.domain.time
import app.domain.UserInteractor

class ProfileViewModel(
    val userInteractor: UserInteractor,
    val experimentRepository: ChallengeInteractor,
    timelineInteractor: TimelineInteractor,
    private val chartRepository: ProfileInteractor,
    val profileRepository: FriendsInteractor,
    val formatter: ExperimentFormatter,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<LoadState>(Idle) {

    /**
     * distinctUntilChanged means observers get a new value only when the premium state actually
     * flips, not on every upstream emission.
     */
    internal val experimentEnabled = userInteractor.isPremiumFlow().distinctUntilChanged().asLiveData()
    /**
     * Arguments are read once at construction, and userId and friendListItem below are copied from
     * this single read.
     */
    val args = ProfileFragmentArgs.fromSavedStateHandle(savedStateHandle)

    val userId = args.userId

    /** The name the summary export reads the user's premium state and export by. */
    val repository get() = userInteractor
    /**
     * Nullable, as the safe calls in isCoach and hasLevel1Privacy show; without a friend entry
     * both checks yield false.
     */
    val friendListItem = args.friendListItem

    /** True for an anonymous user, whose profile offers to create an account instead. */
    val showSignUp = liveData { emit(userInteractor.isAnonymous()) }

    /**
     * JvmField exposes this as a plain field to Java callers instead of through a getter.
     */
    @JvmField
    val currentExperiment = liveData {
        // emitSource hands the converted flow to this LiveData, and each challenge is reshaped by
        // the formatter into what the screen shows.
        emitSource(
            experimentRepository.loadCurrentExperiment(userId).map { challenge ->
                formatter.toCurrentExperiment(
                    challenge.challengeId,
                    challenge.challengeDisplayName,
                    challenge.goal,
                    challenge.challengeType,
                    challenge.startDate,
                    challenge.elapsedDays,
                    challenge.remainingDays,
                    challenge.documentId,
                )
            }.asLiveData()
        )
    }
    /**
     * switchMap drops the previous image source on each new experiment, so an image for an older
     * challenge cannot arrive after the experiment changes.
     */
    val currentExperimentImage = currentExperiment.switchMap { experiment ->
        liveData {
            emitSource(experimentRepository.loadChallengeImage(experiment.challengeId).asLiveData())
        }
    }

    // Reloads the last week's entries only when the time of the last entry changes.
    val lastWeekEntries = liveData {
        emitSource(
            timelineInteractor.loadLastEntry(userId)
                .distinctUntilChanged { old, new -> old.time == new.time }
                .asLiveData()
        )
    }.switchMap { entry ->
        liveData {
            // The last entry's time is the reference point the week's entries are queried from.
            emitSource(chartRepository.loadLastWeekEntries(userId, entry.time).asLiveData())
        }
    }

    /**
     * Unlike the other loads, this one is not keyed by userId.
     */
    val userAvatar = liveData {
        emitSource(userInteractor.loadUserAvatarUrl().asLiveData())
    }

    // The names ProfileObserver reads the avatar and the experiment's challenge by.
    @JvmField val avatarUrl = userAvatar
    @JvmField val challenge = currentExperimentImage
    /**
     * mapLatest cancels formatting of an older pair once a newer one arrives, and
     * distinctUntilChanged skips identical formatted results.
     */
    val useLifetimeAverages = liveData {
        emitSource(
            userInteractor.loadLifetimeAverages(userId)
                .mapLatest { onPathOffPathPair -> formatter.formatLifetimeAverages(onPathOffPathPair) }
                .distinctUntilChanged()
                .asLiveData()
        )
    }

    /**
     * Starts with two empty lists so collectors of charts get a value before either query returns.
     */
    private val mutableCharts = MutableStateFlow(Charts(emptyList(), emptyList()))
    /**
     * Read-only view of mutableCharts; only the collector in init writes to it.
     */
    val charts = mutableCharts as StateFlow<Charts>

    init {
        viewModelScope.launch {
            launch {
                // Charts are queried again whenever the signed-in user changes.
                val weekly = userInteractor.loadCurrentUserFlow().flatMapLatest { currentUserId ->
                    chartRepository.loadCharts(
                        ChartQueryType.LASTWEEK,
                        userId,
                        currentUserId == userId,
                        viewModelScope
                    )
                }
                // Both queries pass true as the third argument only when the signed-in user is the
                // profile's owner.
                val detailed = userInteractor.loadCurrentUserFlow().flatMapLatest { currentUserId ->
                    chartRepository.loadCharts(
                        ChartQueryType.DETAILED,
                        userId,
                        currentUserId == userId,
                        viewModelScope
                    )
                }

                // combine emits only after both queries have emitted once, then on every emission
                // from either, pairing it with the other's latest list.
                combine(weekly, detailed) { weeklyCharts, detailedCharts ->
                    Charts(weeklyCharts, detailedCharts)
                }.collectLatest {
                    mutableCharts.value = it
                }
            }
        }
    }

    fun friendListItem() = friendListItem

    /**
     * The friend's lifestyle goal and current experiment, as the friend profile shows them.
     */
    fun goalProgress() = liveData {
        // A null current experiment maps to null, so observers receive null instead of a
        // GoalProgress.
        emitSource(
            experimentRepository.loadCurrentExperiment(userId).map { challenge ->
                challenge?.let { GoalProgress(it.lifeStyleGoal, it.challengeType, it.challengeDisplayName) }
            }.asLiveData()
        )
    }

    /**
     * Percent of the last week's entries that were on path; 0 without entries.
     */
    fun pathProgress() = lastWeekEntries.map { entries ->
        if (entries.isEmpty()) 0 else entries.count { it.pathType == PathType.ON } * 100 / entries.size
    }

    /**
     * A coach's profile header takes the alternate colour.
     */
    fun usesAlternateColor() = isCoach()

    /**
     * Goals stay hidden from friends in the level1 privacy group.
     */
    fun isGoalsHidden() = hasLevel1Privacy()

    /**
     * These format helpers all delegate to chartRepository and keep no state here.
     */
    fun formatSelectedDate(date: LocalDate) = chartRepository.formatDate(date)

    fun formatSelectedDateRange(date: LocalDate) = chartRepository.formatLastMealRange(date)

    fun formatFasting(duration: Duration) = chartRepository.formatFastingDuration(duration)

    fun formatDuration(duration: Duration) = chartRepository.formatFastingHours(duration)

    fun onAvatarClicked() = sendEvent(SettingsViewModel.OpenHowToEvent)

    /**
     * The coroutine object is built around this view model and invoked inside the launched
     * coroutine.
     */
    fun onFriendExperimentClicked() = launch { ExperimentTitlePressedCoroutine(this@ProfileViewModel)() }

    fun removeFriend() = launch { RemoveFriendConfirmedCoroutine(this@ProfileViewModel)() }

    /**
     * A null friend entry gives a null type, which is not in the list, so the result is false;
     * only Coach and Org count.
     */
    fun isCoach() = args.friendListItem?.friendUserType in listOf(UserType.Coach, UserType.Org)

    /**
     * An exact string match, so any other group name or a missing friend entry gives false.
     */
    fun hasLevel1Privacy() =
        args.friendListItem?.privacyGroupByAssignedUser == "level1"

    /**
     * Weekly map values are non-null, while detailed map values may be null.
     */
    data class Charts(
        val weekly: List<Pair<ChartData, Map<LocalDate, Any>>>,
        val detailed: List<Pair<ChartData, Map<LocalDate, Any?>>>,
    )

    /**
     * tier is filled from the challenge's challengeType in goalProgress.
     */
    data class GoalProgress(val lifestyleGoal: String?, val tier: Tier?, val experimentName: String)

    /**
     * The only event here that implements UiEventWithData; the rest are plain UiEvents.
     */
    data class ShowPdf(val url: String) : UiEventWithData
    data class ShowChartSelector(val chartType: ChartQueryType) : UiEvent
    data class ShowChallengeDetailMore(val challengeItem: ChallengeItem): UiEvent

    data class ShowConnectionSettings(
        val friendListItem: FriendListItem
    ) : UiEvent

    /**
     * These parameterless events are singletons, so each send reuses the same instance.
     */
    object DismissAction : UiEvent
    object BackAction : UiEvent
    object RefreshAction : UiEvent
    object RetryAction : UiEvent
    object ReloadAction : UiEvent
}
