/*
 * Backs a meal entry detail screen: setting entryType or imagePath drives coroutines started in
 * init that load form state on the IO dispatcher and publish each result both through setState and
 * through the stateFlow exposed as readOnlyState. Edited description text is kept in the view
 * model, marked unsaved only when isSaveEnabled answers true, and written back by saveChanges,
 * which onCleared runs blocking before the screen goes away. User actions mostly become UiEvent
 * objects passed to sendEvent for the view to show dialogs or navigate, while validateEntry
 * decides per entry type whether a form counts as complete.
 */
package com.melmevio.android.ui.mealdetail

import app.domain.CreateEmptyEntrySuspend
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.domain.FavoritesInteractor
import app.domain.MealDetailInteractor
import domain.UserInteractor
import app.mealdetail.CreateMealDetail
import app.mealdetail.MealDetailFormState
import app.mealdetail.MealDetailFragmentArgs
import app.mealdetail.MealDetailLoaded
import app.mealdetail.MealDetailState2
import app.mealdetail.MealDetailFormState.NoChange
import app.mealdetail.PathTypeToggleCoroutine
import app.mealdetail.favoritePressed
import app.model.FoodEntry
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import app.crash.CrashReporter
import kotlinx.coroutines.Dispatchers.IO
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.withIndex
import kotlinx.coroutines.launch
import logging.AppLogger
import base.BaseViewModel
import base.UiEvent
import base.UiEventWithData

class MealDetailViewModel(
    val repository: MealDetailInteractor,
    val syncer: UserInteractor,
    val photoRepository: FavoritesInteractor,
    val analyticsManager: AnalyticsTracker,
    val crashlytics: CrashReporter,
    val savedStateHandle: SavedStateHandle
) : BaseViewModel<MealDetailFormState>(NoChange) {

        object CloseScreen : UiEventWithData

        object ConfirmSave : UiEvent

        object ClearImage : UiEvent

        object ResetSelection : UiEvent

        object DismissDialog : UiEventWithData

        object ClearSelection : UiEvent

        // All instances are equal; the position is always 0.
        class PositionSelected : UiEvent {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                return other is PositionSelected
            }

            override fun hashCode(): Int = 0

            override fun toString(): String = "PositionSelected(position=0)"
        }

        data class ShowChangeDateDialog(
            val date: LocalDateTime,
            val time: LocalTime,
        ) : UiEvent

        data class ShowChangeDurationDialog(
            val duration: Duration,
        ) : UiEvent

        data class ShowChangeQuantityDialog(
            val measureSystem: UserMeasurementSystem,
            val quantity: Double?
        ) : UiEvent

        data class ShowChangeQuantityCustomDialog(
            val measureSystem: UserMeasurementSystem,
            val quantity: Double?,
        ) : UiEvent


        data class ShowFavoriteImageConfirm(val item: FoodEntry) : UiEvent

        data class ShowDeleteImageConfirm(val item: FoodEntry) : UiEvent

        data class NavigateToDateAndPathSelector(
            val largeImagePath: String,
            val smallImagePath: String,
            val description: String,
            val date: LocalDateTime?,
        ) : UiEvent

        object ShowPreviousScreen : UiEventWithData

        object ShowNextScreen : UiEventWithData

        /**
         * Each assignment is pushed into imagePathFlow, so a new non-null path starts a fresh
         * entry load in init; null is filtered out there and leaves the last loaded entry in
         * place.
         */
        var imagePath: String? = null
            set(value) {
                field = value
                imagePathFlow.value = value
            }

        /**
         * Each assignment feeds entryTypeFlow; a new non-null type cancels the inner flow for the
         * previous type and starts building an empty entry for the new one.
         */
        var entryType: EntryType? = null
            set(value) {
                field = value
                entryTypeFlow.value = value
            }

        /**
         * Set by setDescription and cleared only after updateDescription returns in saveChanges,
         * so a save that throws leaves it true.
         */
        var hasUnsavedChanges = false

        var pendingRefresh = false

        var description: String = ""
            private set

        /**
         * Gates whether description edits count as unsaved and whether onCleared saves; the
         * default answers false, so until it is replaced nothing is marked or saved.
         */
        var isSaveEnabled: () -> Boolean = { false }

        private val entryTypeFlow = MutableStateFlow(entryType)
        private val imagePathFlow = MutableStateFlow(imagePath)
        private val stateFlow = MutableStateFlow<MealDetailFormState>(NoChange)

        /**
         * Same flow as stateFlow seen read-only; it receives the same values that are passed to
         * setState.
         */
        val readOnlyState: StateFlow<MealDetailFormState> = stateFlow

        init {
            viewModelScope.launch {
                launch {
                    // flatMapLatest drops the previous type's flow when the type changes, so only
                    // the latest type's empty entry reaches the state.
                    entryTypeFlow.filterNotNull().flatMapLatest {
                        withContext(IO) {
                            CreateEmptyEntrySuspend(repository, it)()
                        }
                    }.onEach { prepState ->
                        setState(prepState)
                    }.collect { prepState -> stateFlow.value = prepState }
                }

                launch {
                    // withIndex counts across the whole flattened stream, not per path: after
                    // imagePath changes, the new path's first entry has an index above 0 and so
                    // keeps the current description instead of its loaded one.
                    imagePathFlow.filterNotNull().flatMapLatest { path ->
                        withContext(IO) {
                            repository.loadMealEntry(path)
                        }
                    }.withIndex().collect { result ->
                        // The first loaded entry supplies the description; later ones keep the edited text.
                        if (result.index == 0) {
                            stateFlow.value = result.value
                            setState(result.value)
                            // Goes through setDescription, so this loaded text marks
                            // hasUnsavedChanges whenever isSaveEnabled already answers true.
                            setDescription(result.value.description)
                        } else {
                            val updated = result.value.copy(description = description)
                            stateFlow.value = updated
                            setState(updated)
                        }
                    }
                }
            }
        }

        suspend fun saveChanges() {
            // Saves only when the state is a loaded entry, edits are pending and an image path is
            // known; otherwise it returns without doing anything.
            val data = currentState() as? MealDetailLoaded
            if (data != null && hasUnsavedChanges && imagePath != null) {
                val date = data.date
                repository.updateDescription(
                    imagePath!!,
                    description,
                    date,
                    data.mealType,
                    data.id
                )
                hasUnsavedChanges = false
            }
        }

        /**
         * Sets isFromDraft on data and returns that same object; with no entryType the flag is
         * left untouched. Example: a Liquid entry with a subType but quantity null counts as 0.0,
         * which is not above 0, so isFromDraft becomes false.
         */
        fun validateEntry(data: CreateMealDetail): MealDetailFormState {

            val eType = entryType
            if (eType != null) {
                data.isFromDraft = when (eType) {
                    EntryType.Food -> {
                        !data.description.isBlank()
                    }

                    EntryType.Liquid -> {
                        data.subType != null && (data.quantity ?: 0.0) > 0
                    }

                    EntryType.Activity -> {
                        data.subType != null && data.duration != null
                    }

                    EntryType.Note -> {
                        !data.description.isBlank()
                    }

                    EntryType.Feeling -> {
                        data.qaAnswers.isNotEmpty()
                    }
                    else -> {
                        !data.description.isBlank()
                    }
                }
            }
            return data
        }



    fun showDateTimePicker(position: Int) {
        val state = currentState() as? MealDetailState2
        if (state != null) {
            // Position 0 resets the selection instead of opening a dialog; any other position
            // opens the date dialog with the state's dateTime and time, and states other than
            // MealDetailState2 are ignored.
            if (position == 0) {
                sendEvent(ResetSelection)
            } else {
                sendEvent(ShowChangeDateDialog(state.dateTime, state.time))
            }
        }
    }

    fun onDeleteImagePressed(item: FoodEntry) {
        // Only asks the view to confirm; nothing is deleted here.
        sendEvent(ShowDeleteImageConfirm(item))
    }

    fun onPathButtonPressed(item: FoodEntry) {
        launch { PathTypeToggleCoroutine(this@MealDetailViewModel, item)() }
    }

    fun onFavoritePressed(item: FoodEntry) {
        launch { favoritePressed(item) }
    }

    fun setDescription(description: String) {
        this.description = description
        // isSaveEnabled is read on each call, so text set while it answers false is kept in
        // description but never flagged, and onCleared will not save it.
        if (isSaveEnabled()) {
            hasUnsavedChanges = true
        }
    }

    override fun onCleared() {
        // runBlocking makes the pending save and the counter update finish before
        // super.onCleared() runs, blocking the calling thread meanwhile.
        runBlocking {
            if (isSaveEnabled() && hasUnsavedChanges) {
                AppLogger.log("Save invoked onCleared()")
                saveChanges()
            }
            // Failures here are ignored.
            try {
                val args = MealDetailFragmentArgs.fromSavedStateHandle(savedStateHandle)
                // The counter is raised only for editable screens; read-only views are not
                // counted.
                if (!args.isReadOnly) {
                    syncer.increaseMealDetailViewCounter()
                }
            } catch (e: Throwable) {
            }
        }
        super.onCleared()
    }
}
