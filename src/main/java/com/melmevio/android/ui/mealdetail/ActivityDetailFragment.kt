/*
 * Shows and edits an activity entry on top of DetailFragment, with its modes and title taken from
 * navigation arguments. onViewCreated builds a horizontal list of activity types, a time row (in
 * create mode only) and a duration row. render later fills those from MealDetailState2, so
 * onViewCreated must run before any render that reaches the rows. A duration change goes out to
 * the duration selector and comes back as a Duration in this back stack entry's saved state under
 * selectedDurationKey, observed for the view's lifecycle. The back action opens the other-options
 * screen instead of leaving.
 */
package com.melmevio.android.ui.mealdetail

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VariantRowBinding
import co.bridato.rainbowcake.internal.livedata.ObserverHandler
import com.melmevio.android.R
import formatting.DurationFormatter
import java.time.Duration
import app.mealdetail.ActivityDetailClickListener
import app.mealdetail.ActivityTypeAdapter
import app.mealdetail.CreateMealDetail
import app.mealdetail.DetailFragment
import app.mealdetail.DetailFragmentDirections
import app.mealdetail.FeelingDetailFragmentArgs
import app.mealdetail.MealDetailFormState
import app.mealdetail.MealDetailState2
import app.reminder.navigateSafely
import base.UiEvent
import com.fondesa.recyclerviewdivider.DividerBuilder

class ActivityDetailFragment : DetailFragment() {
    override val isCreateMode: Boolean
        get() = state.isCreation
    override val isViewOnly: Boolean
        get() = state.isReadOnly

    /**
     * A view-only entry gets a close button instead of the save/cancel bar, so exactly one of the
     * two is shown.
     */
    override fun hasSaveCancelBar(): Boolean = !isViewOnly

    override fun hasCloseButton(): Boolean = isViewOnly

    override fun shouldSaveOnExit(): Boolean = false

    override val hasQuestions: Boolean
        get() = false

    val state: FeelingDetailFragmentArgs by navArgs()

    override val entryId: String?
        get() = state.documentPath
    override val isListShown: Boolean
        get() = true
    override val titleRes: Int
        get() = state.creationTitle
    override val isClickToEditEnabled: Boolean
        get() = state.isHkEntryTypeInApp

    override val isQaEnabled: Boolean
        get() = false

    lateinit var timeContainerBinding: VariantRowBinding

    private val durationFormatter by lazy {
        DurationFormatter(requireContext())
    }
    lateinit var durationBinding: VariantRowBinding
    /**
     * Passes the click-to-edit flag as the date-edit flag, which the options screen uses to show
     * or hide its change-date button, and passes the delete label resource.
     */
    override fun navigateBack() {
        findNavController().navigateSafely(
            DetailFragmentDirections.actionToOtherOptions(
                isDateEditEnabled = clickToEditEnabled,
                deleteTitleRes = R.string.delete_activity
            )
        )
    }

    override fun showFoodSearch() = TODO("Not yet implemented")

    override fun render(viewState: MealDetailFormState) {
        super.render(viewState)
        // Selection, duration and time are updated only for MealDetailState2; other states get
        // just the base rendering.
        if (viewState is MealDetailState2) {
            (viewBinding.recyclerView.adapter as? ActivityTypeAdapter)?.let { adapter ->
                val selectedType = viewState.liquidType
                // Redraw both the previously and the newly selected item
                adapter.notifyItemChanged(adapter.types.indexOf(adapter.selectedType))
                adapter.selectedType = selectedType
                adapter.notifyItemChanged(adapter.types.indexOf(selectedType))
                // indexOf gives -1 when the type isn't in the list, so scrolling happens only for
                // a listed type.
                adapter.types.indexOf(viewState.liquidType).let {
                    if (it != -1) {
                        viewBinding.recyclerView.scrollToPosition(it)
                    }
                }
            }
            // A null duration leaves the row's current text as it is.
            viewState.duration?.let {
                (durationBinding.third as TextView).text =
                    durationFormatter.format(it)
            }
            // timeContainerBinding is set only in create mode, so a CreateMealDetail state must
            // arrive only when isCreateMode is true, or the lateinit access throws.
            if (viewState is CreateMealDetail) {
                (timeContainerBinding.third as TextView).text =
                    viewState.timeString
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is MealDetailViewModel.PositionSelected -> {
                viewBinding.recyclerView.scrollToPosition(INITIAL_INDEX)
            }
            is MealDetailViewModel.ShowChangeDurationDialog -> {
                // The duration travels as whole minutes, because toMinutes truncates; for example,
                // 90 seconds becomes 1.
                findNavController().navigateSafely(
                    DetailFragmentDirections.actionToDurationSelector(
                        event.duration.toMinutes()
                    )
                )
            }
            else -> {
                super.handleEvent(event)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding.recyclerView) {
            // The guard keeps an existing adapter, its selection and the divider from being set up
            // twice on the same list.
            if (adapter == null) {
                layoutManager =
                    LinearLayoutManager(this@ActivityDetailFragment.context, LinearLayoutManager.HORIZONTAL, false)
                adapter =
                    ActivityTypeAdapter(viewModel, isEditable = isClickToEditEnabled)
                context?.let {
                    // Space dividers of 32dp go before the first item, between items and after the
                    // last.
                    val decoration = DividerBuilder(it).asSpace().showFirstDivider().showLastDivider()
                        .size(32, TypedValue.COMPLEX_UNIT_DIP).build()
                    removeItemDecoration(decoration)
                    addItemDecoration(decoration)
                }
            }
        }
        if (isCreateMode) {
            timeContainerBinding =
                VariantRowBinding.bind(viewBinding.timeStub.inflate()).apply {
                    (second as TextView).setText(R.string.time)
                    // Click listeners tell the rows apart by index: 0 for the time row here, 1 for
                    // the duration row.
                    asConstraintLayout().setOnClickListener(ActivityDetailClickListener(this@ActivityDetailFragment, 0))

                }
        }
        durationBinding =
            VariantRowBinding.bind(viewBinding.durationStub.inflate()).apply {
                (second as TextView).setText(R.string.duration)
            }
        // The duration row reacts to taps only when the click-to-edit argument is set; otherwise
        // it only displays the value.
        if (clickToEditEnabled) {
            durationBinding.asConstraintLayout().setOnClickListener(ActivityDetailClickListener(this, 1))
        }
        // Receives the duration picked in the duration selector dialog
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Duration>(
            DetailFragment.selectedDurationKey
        )?.let { liveData ->
            liveData.observe(viewLifecycleOwner, ObserverHandler(this, liveData))
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

private val ActivityDetailFragment.clickToEditEnabled get() = isClickToEditEnabled
/**
 * Short aliases: second is the row's title view, third its value view.
 */
private val VariantRowBinding.second get() = title
private val VariantRowBinding.third get() = value
private fun VariantRowBinding.asConstraintLayout() = constraintLayout
