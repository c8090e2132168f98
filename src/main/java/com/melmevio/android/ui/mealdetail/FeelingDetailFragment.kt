/*
 * Sets up the shared detail screen for a feeling entry. Title, entry id, read-only, edit
 * permission and create mode all come from the navigation arguments, so the caller decides how the
 * base DetailFragment behaves. In create mode, onViewCreated inflates a time row. Later, render
 * fills that row from each CreateMealDetail state, which relies on the row having been bound
 * first. Leaving the screen goes either to the feeling list screen or to an options screen that
 * carries a feeling-specific delete label.
 */
package com.melmevio.android.ui.mealdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import comingsoon.ClickHandler
import app.mealdetail.CreateMealDetail
import app.mealdetail.DetailFragment
import app.mealdetail.FeelingDetailDirections
import app.mealdetail.FeelingDetailFragmentArgs
import app.mealdetail.MealDetailFormState
import app.reminder.navigateSafely
import app.binding.VariantRowBinding
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.EntryType

class FeelingDetailFragment : DetailFragment() {
    private val state: FeelingDetailFragmentArgs by navArgs()
    override val isViewOnly: Boolean
        get() = state.isReadOnly

    /**
     * Bound only in create mode; it stays uninitialized when an existing entry is opened.
     */
    private lateinit var timeContainerBinding: VariantRowBinding
    override val titleRes: Int
        get() = state.creationTitle

    override val entryId: String?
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
            FeelingDetailDirections.actionFeelingDetailToListObriRen(true, EntryType.Feeling)
        )
    }

    /**
     * Navigates forward to the options screen instead of popping, passing whether editing is
     * allowed so that screen can adapt its choices.
     */
    override fun navigateBack(){
        findNavController().navigateSafely(
            FeelingDetailDirections.actionFeelingDetailToDetailsOtherOptions(
                isClickToEditEnabled, com.melmevio.android.R.string.delete_feeling
            )
        )
    }

    override fun render(viewState: MealDetailFormState) {
        super.render(viewState)
        // Only creation states carry a time string, so edit and view states leave the time row
        // untouched.
        if (viewState is CreateMealDetail) {
            (timeContainerBinding.value as TextView).text = viewState.timeString
        }
    }

    override fun shouldSaveOnExit(): Boolean {
        return false
    }

    /**
     * Opposite of hasCloseButton: a read-only entry gets a close button, while an editable one
     * gets a save/cancel bar.
     */
    override fun hasSaveCancelBar(): Boolean {
        return !state.isReadOnly
    }

    override fun hasCloseButton(): Boolean {
        return state.isReadOnly
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (isCreateMode) {
            // A ViewStub can be inflated only once, and onViewCreated is the one place it happens
            // for this view.
            timeContainerBinding = VariantRowBinding.bind(viewBinding.timeStub.inflate())
            timeContainerBinding.root.setOnClickListener(ClickHandler(this))
            (timeContainerBinding.title as TextView).setText(R.string.time)
        }
    }

    override val hasQuestions: Boolean
        get() = false

    companion object { const val DEFAULT_VALUE = 0 }
}
