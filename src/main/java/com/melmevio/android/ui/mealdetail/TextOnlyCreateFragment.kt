/*
 * Sets up the shared detail screen for creating a text-only entry. The overridden flags put it in
 * create mode with no existing entry id, no Q&A, list or questions, a save/cancel bar and no close
 * button, and the title comes from the navigation arguments. After the base view is created, it
 * inflates a time row. Each later render of a create state writes the form's time string into that
 * row.
 */
package com.melmevio.android.ui.mealdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.melmevio.android.R
import app.binding.VariantRowBinding
import app.mealdetail.CreateMealDetail
import app.mealdetail.DetailFragment
import app.mealdetail.MealDetailFormState
import app.mealdetail.TextOnlyCreateFragmentArgs
import app.mealdetail.TextOnlyCreateFragmentDirections
import app.reminder.navigateSafely
import navigation.navigateSafely
import comingsoon.ClickHandler
import com.melmevio.shared.firebase.data.EntryType

class TextOnlyCreateFragment : DetailFragment() {
    private val args: TextOnlyCreateFragmentArgs by navArgs()

    /**
     * Opens the search destination, passing true and EntryType.Food as the action's arguments.
     */
    override fun showFoodSearch() {
        navigateSafely(
            findNavController(),
            TextOnlyCreateFragmentDirections.actionToListObriRen(
                true,
                EntryType.Food
            )
        )
    }

    override fun navigateBack() {}

    override val isViewOnly get() = false

    override val isCreateMode get() = true

    override val isClickToEditEnabled get() = true

    override val titleRes get() = args.creationTitle

    override val isQaEnabled get() = false

    override val entryId: String?
        get() = null

    override val isListShown: Boolean get() = false

    override val hasQuestions get() = false

    override fun hasSaveCancelBar() = true

    override fun hasCloseButton() = false

    override fun isNoteDetail() = true

    override fun shouldSaveOnExit() = false

    /**
     * This is assigned only in onViewCreated, and render dereferences it. A CreateMealDetail state
     * rendered before that assignment would throw for an uninitialized lateinit.
     */
    private lateinit var timeContainerBinding: VariantRowBinding

    override fun render(viewState: MealDetailFormState) {
        super.render(viewState)
        (viewState as? CreateMealDetail)?.run {
            (timeContainerBinding.value as TextView).text = timeString
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs after super.onViewCreated so that viewBinding exists. The stub's inflated
        // layout is bound as a variant row and titled with the time label, and taps anywhere on
        // the row go to a ClickHandler given this fragment.
        timeContainerBinding = VariantRowBinding.bind(viewBinding.timeStub.inflate())
            .apply {
                (title as TextView).setText(R.string.time)
                constraintLayout.setOnClickListener(ClickHandler(this@TextOnlyCreateFragment))
            }
    }

    companion object { const val ZERO = 0 }
}
