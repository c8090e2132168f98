/*
 * Sets up the shared detail screen for a whole meal. Title, entry id, edit permission and create
 * mode come from navigation arguments, while the bar choices are fixed: there is always a close
 * button, never a save/cancel bar, and the entry saves on exit. Questions and Qa are on, and food
 * search opens the list screen for food entries.
 */
package com.melmevio.android.ui.mealdetail

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.mealdetail.DetailFragment
import app.mealdetail.MealDetailFragmentArgs
import app.mealdetail.MealDetailFragmentDirections
import app.reminder.navigateSafely
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType

class MealDetailFragment : DetailFragment() {
    private val state: MealDetailFragmentArgs by navArgs()
    override val isViewOnly: Boolean
        get() = state.isReadOnly

    override val titleRes: Int
        get() = state.creationTitle
    /**
     * Declared non-null here, unlike the nullable entryId in the other detail fragments.
     */
    override val entryId: String
        get() = state.documentPath
    override val isClickToEditEnabled: Boolean
        get() = state.isHkEntryTypeInApp
    override val isCreateMode: Boolean
        get() = state.isCreation

    override val isQaEnabled: Boolean
        get() = true

    override val isListShown: Boolean
        get() = false

    override fun showFoodSearch() {
        findNavController().navigateSafely(
            MealDetailFragmentDirections.actionToListObriRen(true, EntryType.Food)
        )
    }

    /**
     * Opens the meal options screen with the delete-entire-meal label and the edit permission.
     */
    override fun navigateBack() {
        findNavController().navigateSafely(
            MealDetailFragmentDirections.actionToMealDetailsOtherOptions(
                isClickToEditEnabled,
                R.string.delete_entire_meal
            )
        )
    }

    override fun hasSaveCancelBar(): Boolean {
        return false
    }

    override fun hasCloseButton(): Boolean {
        return true
    }

    /**
     * Because there is no save/cancel bar, changes are kept by saving when the screen is left.
     */
    override fun shouldSaveOnExit(): Boolean {
        return true
    }

    override val hasQuestions: Boolean
        get() = true

}
