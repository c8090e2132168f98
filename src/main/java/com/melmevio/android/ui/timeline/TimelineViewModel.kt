/*
 * Holds timeline screen state: counted user settings, live QAs for the stored user, expanded
 * pairs, a debounced latest entry, header, footer and experiment separator LiveData, and a paged
 * timeline stream. Several of these are built lazily on first access, and all run in
 * viewModelScope, so they end with the view model. Changes to the expanded pairs LiveData drive a
 * mediator that recomputes experiment separators. Views are held weakly through bindView, and
 * click actions go to handler objects run inside the base class's launch.
 */
package com.melmevio.android.ui.timeline

import com.google.firebase.ktx.Firebase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import base.BaseViewModel
import challenge.ChallengeInteractor
import app.domain.QAInteractor
import app.domain.listenUserQAs
import domain.UserInteractor
import app.experiment.ExperimentsLiveDataObserver
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import app.model.Entry
import app.model.ExperimentSeparator
import app.model.TimelineHeader
import app.model.QA
import app.model.TimelineFooter
import app.model.UserSettings
import app.timeline2.PageKey
import app.timeline.Loading
import app.timeline.Meal
import app.timeline.MealItemSelectedHandler
import app.timeline.TorleVanClickHandler
import app.timeline.UserIdLoader
import app.timeline.PagerFlow
import app.timeline.TimelineHeaderFooterFlow
import app.timeline.TimelineInteractor
import app.timeline.TimelineListItem
import app.timeline.TimelineSeparatorFlow
import app.timeline.TimelineState
import app.timeline.UserDataFactory

/**
 * The constructor is internal, so it can only be called from this module; the base class starts in
 * the Loading state.
 */
class TimelineViewModel internal constructor(
    val userRepository: UserInteractor,
    @JvmField
    val experimentRepository: ChallengeInteractor,
    val configProvider: TimelineInteractor,
    private val timelineRepository: QAInteractor,
    private val firebase: Firebase,
) : BaseViewModel<TimelineState>(Loading) {
    //  View
    companion object {
        /**
         * Replaces both view references with weak references to the same view, clearing the old
         * ones first so that earlier holders of them get null.
         */
        fun bindView(model: TimelineViewModel, view: Meal) {
            model.primaryViewRef?.clear()
            model.primaryViewRef = WeakReference(view)
            model.secondaryViewRef?.clear()
            model.secondaryViewRef = WeakReference(view)
        }
    }

    fun bindView(view: Meal) = bindView(this, view)

    /**
     * Weak, so the bound view can be garbage-collected while this view model outlives it.
     */
    var primaryViewRef: WeakReference<Meal>? = null
    private var secondaryViewRef: WeakReference<Meal>? = null

    /**
     * Read only when pagingData is first built, as both the source filter and the initial key's
     * userId; later changes do not reach a pager that is already built.
     */
    var currentFilter: String = "Empty"

    // State

    val pagesState = MutableStateFlow(IndexedValue(0, UserSettings()))
    /**
     * Index 0 marks the default settings from before any load has emitted.
     */
    val pages: StateFlow<IndexedValue<UserSettings>> = pagesState

    init {
        // Runs until viewModelScope is cancelled; settings with an unchanged week start and
        // measurement system are dropped, and the rest are numbered from zero.
        viewModelScope.launch {
            userRepository.loadUserSettings()
                .distinctUntilChanged(ContentsComparator)
                .withIndex()
                .collect(PageIncrementCollector(this@TimelineViewModel))
        }
    }

    /**
     * Treats two settings as equal when week start day and measurement system match, so a change
     * only to other fields yields no new index.
     */
    private object ContentsComparator : Function2<UserSettings, UserSettings, Boolean> {
        override fun invoke(old: UserSettings, new: UserSettings): Boolean
        {
            return old.weekStartDay == new.weekStartDay && old.measurementSystem == new.measurementSystem
        }
    }

    private class PageIncrementCollector(private val model: TimelineViewModel) :
        FlowCollector<IndexedValue<UserSettings>> {
        /**
         * Shifts the index by one: the first distinct settings become 1 and the second 2, which
         * keeps them apart from the initial 0.
         */
        override suspend fun emit(value: IndexedValue<UserSettings>) {
            model.pagesState.value = IndexedValue(value.index + 1, value.value)
        }
    }

    /**
     * Starts eagerly with an empty list; the stored user id is read once when collection begins,
     * and QAs for that id are then listened to on the IO dispatcher.
     */
    val userQAs: StateFlow<List<QA>> = flow {
        val userId = userRepository.getStoredUserId()
        emitAll(timelineRepository.listenUserQAs(userId, Dispatchers.IO))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    @JvmField
    val expandedPairs: MutableSet<Pair<String, String>> = mutableSetOf()

    /**
     * Wraps the same set instance as expandedPairs; mutating the set alone does not notify
     * observers, who react only when a value is set here.
     */
    val expandedPairsLiveData: MutableLiveData<Set<Pair<String, String>>> =
        MutableLiveData(expandedPairs)


    val latestMappedEntryFlow = MutableStateFlow<Entry?>(null)
    /**
     * With the 300 ms debounce, updates at 0, 100 and 200 ms yield only the last one, emitted
     * around 500 ms.
     */
    val latestMappedEntry : LiveData<Entry?> = liveData {
        emitSource(latestMappedEntryFlow.debounce(300).asLiveData())
    }

    val mappedEntriesLiveData : LiveData<TimelineHeader?> by lazy {
        liveData { with(HeaderViewCollector(this@TimelineViewModel)) { collectHeader() } }
    }

    val experimentSeparatorsLiveData: LiveData<Collection<ExperimentSeparator>> by lazy {
        liveData { ExperimentSeparatorsCollector(this@TimelineViewModel).collect(this) }
    }

    /**
     * Sends each change of expandedPairsLiveData to an observer that holds this view model, the
     * mediator and a last-value reference; the mediator observes its source only while it has
     * active observers.
     */
    val experimentSeparatorsSource: MediatorLiveData<Collection<ExperimentSeparator>> by lazy {
        MediatorLiveData<Collection<ExperimentSeparator>>()
            .also { liveData ->
                val obs = ExperimentsLiveDataObserver(
                    lastValue = Ref.ObjectRef(),
                    model = this,
                    flow = liveData
                )
                liveData.addSource(expandedPairsLiveData, obs)
            }
    }

    val pagingFlow: LiveData<TimelineFooter> by lazy {
        liveData { with(FooterMediatorCollector(this@TimelineViewModel)) { collectFooter() } }
    }

    /**
     * Built once, on first access, with pages of 70 and a prefetch of 20. Each stage wraps the
     * stream before it, and cachedIn comes last so that every collector shares the fully
     * transformed pages.
     */
    val pagingData by lazy {
        Pager(
            config = PagingConfig(pageSize = 70, prefetchDistance = 20, initialLoadSize = 70),
            pagingSourceFactory = UserDataFactory(firebase, currentFilter),
            initialKey = PageKey(null, null, userId = currentFilter),
        )
            .flow
            .let { pagedData -> PagerFlow(pagedData, this) }
            .let { pagedData -> TimelineSeparatorFlow( pagedData, this) }
            .let { pagedData -> TimelineHeaderFooterFlow(pagedData, this) }
            .cachedIn(viewModelScope)
    }

    fun onMealItemSelected(item: Meal) {
        launch { MealItemSelectedHandler(this@TimelineViewModel, item)() }
    }

    fun onTorleVanClicked(entry: Entry) {
        launch { TorleVanClickHandler(entry, this@TimelineViewModel)() }
    }

    suspend fun loadUser(userId: String) = UserIdLoader(this, userId).load()

}

private fun ExperimentsLiveDataObserver(lastValue: Ref.ObjectRef<Any?>, model: TimelineViewModel, flow: MediatorLiveData<*>) = ExperimentsLiveDataObserver(lastValue, model, flow)
