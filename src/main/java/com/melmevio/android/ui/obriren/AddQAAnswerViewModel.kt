/*
 * Edits the text of one answer, starting from the value passed in the navigation arguments, and
 * publishes a fresh loaded state on every change. Done and delete confirmation either hand the
 * result back to the caller as an event, when no qaId was passed, or write it through the
 * repository and then navigate back.
 */
package com.melmevio.android.ui.obriren

import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import base.UiEvent
import app.domain.QAInteractor
import app.ui.NavigateBackAction
import app.obriren.AddQAAnswerEvent
import app.obriren.AddQAAnswerFragmentArgs
import app.obriren.AddQAAnswerEmpty
import app.obriren.AddQAAnswerState
import app.obriren.AddQAValueLoaded
import app.obriren.AnswerAdded
import app.obriren.AnswerDeleted
import app.obriren.AnswerEdited

class AddQAAnswerViewModel internal constructor(
    private val repository: QAInteractor,
    handle: SavedStateHandle
) :
    BaseViewModel<AddQAAnswerState>(AddQAAnswerEmpty) {
    object EmptyAction : UiEvent
    data class SendAnswerAction(val answerItemEvent: AddQAAnswerEvent) : UiEvent

    private val qaId: String
    private val elementId: String
    /**
     * Set once from the starting value, so the add-versus-edit choice and the Save visibility do
     * not change as the user types.
     */
    private val hasAnswer: Boolean
    private val isAnswerEmpty: Boolean
    private var answer: String

    init {
        val args = AddQAAnswerFragmentArgs.fromSavedStateHandle(handle)
        // A missing qaId becomes an empty string, which selects the hand-back path in the action
        // methods.
        qaId = args.qaId ?: ""
        elementId = args.elementId ?: ""
        hasAnswer = args.elementValue.isNotEmpty()
        isAnswerEmpty = args.elementValue.isEmpty()
        answer = args.elementValue
        setState(
            AddQAValueLoaded(
                value = answer,
                isDoneButtonActive = answer.isNotEmpty(),
                shouldSaveBeVisible = hasAnswer
            )
        )
    }

    fun onAnswerChanged(text: String) {
        answer = text
        setState(AddQAValueLoaded(value = answer, isDoneButtonActive = answer.isNotEmpty(), shouldSaveBeVisible = hasAnswer))
    }

    fun onDoneClicked() {
        launch {
            // An empty answer makes Done do nothing, in step with the button being inactive.
            if (answer.isNotEmpty()) {
                // Without a qaId the answer is handed back to the caller instead of being saved
                if (qaId.isEmpty()) {
                    // For example, opened with an empty value and then typed "yes" gives
                    // AnswerAdded("yes"); opened with "no" gives an edit of elementId.
                    val answerItemEvent = if (isAnswerEmpty) {
                        AnswerAdded(answer)
                    } else {
                        AnswerEdited(answer, elementId)
                    }
                    sendEvent(SendAnswerAction(answerItemEvent))
                } else {
                    if (isAnswerEmpty) {
                        repository.addAnswer(qaId, answer)
                    } else {
                        repository.editAnswer(qaId, elementId, answer)
                    }
                    // Back navigation is sent only after the repository call returns.
                    sendEvent(NavigateBackAction)
                }
            }
        }
    }

    /** Like Done: without a qaId the deletion is handed back to the caller, else it is stored. */
    fun onDeleteConfirmed() {
        launch {
            if (qaId.isEmpty()) {
                // Deletion does not check the current text, so an empty answer can still be
                // deleted.
                sendEvent(SendAnswerAction(AnswerDeleted(elementId)))
            } else {
                repository.deleteAnswer(qaId, elementId)
                sendEvent(NavigateBackAction)
            }
        }
    }

}
