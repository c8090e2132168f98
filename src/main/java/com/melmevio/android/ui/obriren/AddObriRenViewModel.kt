/*
 * Holds the state for editing one question. Assigning currentQuestion pushes the id into a state
 * flow. The latest id is switched either to a blank QA or to the repository's flow for that id,
 * and each emitted QA becomes a QaLoadedState. Title edits copy the loaded QA, and done either
 * creates or edits it before sending a back-navigation event. The view model starts in IdleState,
 * so title edits that arrive before the first emission are dropped.
 */
package com.melmevio.android.ui.obriren

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import base.UiEvent
import app.obriren.IdleState
import app.obriren.QaLoadedState
import app.obriren.QaState
import app.domain.QAInteractor
import app.model.QA
import app.ui.NavigateBackAction
import com.melmevio.shared.firebase.data.EntryType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class AddObriRenViewModel internal constructor(
    private val repository: QAInteractor
) : BaseViewModel<QaState>(IdleState) {

    /**
     * The question to load; setting it starts the load.
     */
    var currentQuestion: String? = null
        set(value) {
            field = value
            questionInput.value = value
        }
    /**
     * Starts as null, so the collector in init emits the blank QA straight away. A
     * MutableStateFlow ignores a value equal to its current one, so setting the same id again does
     * not reload it.
     */
    private val questionInput = MutableStateFlow(currentQuestion)
    val uiState: StateFlow<QaState> = state

    init {
        viewModelScope.launch {
            // flatMapLatest cancels the previous load when a new id arrives, so a slow load for an
            // old id cannot overwrite a newer one.
            questionInput.flatMapLatest { questionId ->
                if (questionId.isNullOrEmpty()) {
                    // No id yet: start from a blank QA
                    flowOf(QA(-1, "", "", emptyList(), emptyList(), false, true, false, false, ""))
                } else {
                    repository.loadQAById(questionId)
                }
            }.collectLatest { state ->
                updateState(state)
            }
        }
    }

    /**
     * Acts only on a loaded, non-null QA. It goes through updateState(QA) so that the done flag is
     * recomputed.
     */
    fun updateState(question: String) {
        when (val cur = state.value) {
            is QaLoadedState -> {
                val qa = cur.qa
                if (qa != null) {
                    updateState(qa.copy(title = question))
                }
            }
            else -> Unit
        }
    }

    /**
     * Done needs a non-blank title and at least two elements. For example, "Q" with one element
     * gives false, and "  " with three elements also gives false.
     */
    fun updateState(state: QA) {
        this.state.value = QaLoadedState(
            state,
            state.title.isNotBlank() && state.elements.size >= 2
        )
    }

    /** Stores the question: a new one for the entry type, an existing one's title and selection mode. */
    fun onDoneClicked(type: EntryType) {
        // If nothing is loaded yet, for example still IdleState, the click is ignored.
        val qa = (state.value as? QaLoadedState)?.qa ?: return
        launch {
            // An empty id takes the create path. The back event is sent only after the repository
            // call has returned, so a call that throws leaves the screen open.
            if (qa.id.isEmpty()) repository.createQA(qa, type) else repository.editQA(qa)
            sendEvent(NavigateBackAction)
        }
    }

    data class ShowDeleteConfirm(val isCoach: Boolean) : UiEvent
    data class NavigateToAddAnswer(val qaId: String) : UiEvent
    data class NavigateToEditAnswer(val qaId: String, val elementId: String, val elementTitle: String) : UiEvent
}
