/*
 * Sets up the shared detail screen for a note, taking the title, entry id and flags from
 * navigation arguments. Questions, Qa, the list and food search are not used here. Back navigation
 * opens the options screen with the note delete label. A read-only note gets a close button and an
 * editable one gets a save/cancel bar; nothing is saved on exit, so edits are kept only through
 * that bar.
 */
package com.melmevio.android.ui.mealdetail

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mealdetail.DetailFragment
import app.mealdetail.NoteDetailDirections
import app.mealdetail.NoteDetailFragmentArgs
import app.reminder.navigateSafely
import com.melmevio.android.R

class NoteDetailFragment : DetailFragment() {

    private val state: NoteDetailFragmentArgs by navArgs()
    override val isViewOnly: Boolean
        get() = state.isReadOnly

    override val hasQuestions: Boolean
        get() = false

    override val titleRes: Int			get() = state.creationTitle
    override val entryId: String?		get() = state.documentPath
    /**
     * Passed on in navigateBack so the options screen knows whether editing is allowed.
     */
    override val isClickToEditEnabled: Boolean get() = state.isHkEntryTypeInApp
    override val isCreateMode: Boolean  get() = state.isCreation

    override val isQaEnabled: Boolean   get() = false
    override val isListShown: Boolean   get() = false

    override fun showFoodSearch() {
        TODO("Not yet implemented")
    }

    override fun navigateBack() {
        findNavController().navigateSafely(
            NoteDetailDirections.actionNoteDetailToMealDetailsOtherOptions(
                isClickToEditEnabled, R.string.delete_note
            )
        )
    }

    /**
     * Opposite of hasCloseButton, so exactly one of the two controls is shown.
     */
    override fun hasSaveCancelBar(): Boolean  { return !state.isReadOnly }

    override fun hasCloseButton(): Boolean { return state.isReadOnly }

    override fun shouldSaveOnExit(): Boolean { return false }
}
