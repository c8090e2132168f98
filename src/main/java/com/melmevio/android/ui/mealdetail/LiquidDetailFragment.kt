/*
 * Sets up the shared detail screen for a liquid entry. It adds a horizontal list of liquid
 * choices, a quantity row and, in create mode, a time row. onViewCreated builds the list when it
 * has no adapter, inflates the rows and observes this back-stack entry's saved state for a
 * quantity result. render then moves the selection highlight, scrolls to the chosen liquid, and
 * writes the formatted quantity and time. Quantity edits arrive as view-model events, which
 * handleEvent turns into navigation to a quantity selector along with the measurement system and
 * current amount.
 */
package com.melmevio.android.ui.mealdetail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.formatting.MeasurementFormatter
import app.mealdetail.CreateMealDetail
import app.mealdetail.DetailFragment
import app.mealdetail.LiquidDetailDirections
import app.mealdetail.LiquidDetailFragmentArgs
import app.mealdetail.LiquidSelectorAdapter
import app.mealdetail.MealDetailState2
import co.bridato.rainbowcake.internal.livedata.ObserverHandler
import app.mealdetail.MealDetailFormState
import app.mealdetail.LiquidDetailClickListener
import app.reminder.navigateSafely
import app.binding.VariantRowBinding
import base.UiEvent
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.UserMeasurementSystem

class LiquidDetailFragment : DetailFragment() {

    private val state: LiquidDetailFragmentArgs by navArgs()
    override val isViewOnly: Boolean
        get() = state.isReadOnly

    /**
     * Lazy because requireContext only works once the fragment is attached, not while the fragment
     * object is being constructed.
     */
    private val formatter: MeasurementFormatter by lazy { MeasurementFormatter(requireContext()) }

    /**
     * Bound only in create mode, so it is only read for CreateMealDetail states.
     */
    private lateinit var timeContainerBinding: VariantRowBinding
    /**
     * Bound on every onViewCreated, so render can write the quantity as long as a view exists.
     */
    private lateinit var quantityBinding: VariantRowBinding

    override val titleRes: Int
        get() = state.creationTitle

    override val entryId: String?
        get() = state.documentPath
    override val isClickToEditEnabled: Boolean
        get() = state.isHkEntryTypeInApp
    override val isCreateMode: Boolean
        get() = state.isCreation

    override val isQaEnabled: Boolean
        get() = false
    override val isListShown: Boolean
        get() = true

    override fun showFoodSearch() {
        TODO("Not yet implemented")
    }

    override fun navigateBack() {
        findNavController().navigateSafely(
            LiquidDetailDirections.actionLiquidDetailToDetailsOtherOptions(
                isClickToEditEnabled, R.string.delete_liquid
            )
        )
    }

    override fun render(viewState: MealDetailFormState) {
        super.render(viewState)

        if (viewState is MealDetailState2) {
            // A safe cast: if the list has no LiquidSelectorAdapter yet, the selection update and
            // scroll are skipped.
            val adapter = viewBinding.recyclerView.adapter as? LiquidSelectorAdapter
            adapter?.let {
                val liquidType = viewState.liquidType
                val previousSelected = adapter.selectedLiquid
                // Both the old and the new positions are refreshed so the previous row drops its
                // highlight and the new one gains it.
                it.notifyItemChanged(it.liquids.indexOf(previousSelected))
                adapter.selectedLiquid = liquidType
                it.notifyItemChanged(it.liquids.indexOf(liquidType))

                // indexOf returns -1 when the liquid is not in the list, and then no scroll
                // happens.
                val index = adapter.liquids.indexOf(viewState.liquidType)
                if (index != -1) {
                    // brings the selected liquid into view
                    viewBinding.recyclerView.scrollToPosition(index)
                }
            }
            // Quantity taps are wired only when editing is allowed; this row passes 1, while the
            // time row in onViewCreated passes 0.
            if (isClickToEditEnabled) {
                quantityBinding.root.setOnClickListener(LiquidDetailClickListener(this, 1))
            }
            (quantityBinding.value as TextView).text = viewState.weight?.let {
                formatter.format(
                    it.toDouble(), viewState.measurementSystem == UserMeasurementSystem.Metric
                )
            }

            // Reached only when the state is both a MealDetailState2 and a CreateMealDetail.
            if (viewState is CreateMealDetail) {
                (timeContainerBinding.value as TextView).text = viewState.timeString
            }
        }
    }

    override fun hasSaveCancelBar(): Boolean {
        return !state.isReadOnly
    }

    override fun hasCloseButton(): Boolean {
        return state.isReadOnly
    }

    override fun shouldSaveOnExit(): Boolean {
        return false
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is MealDetailViewModel.ShowChangeQuantityDialog -> {
                // A missing quantity is sent as 0f so the selector always receives a number; a
                // quantity of 250 becomes 250f.
                findNavController().navigateSafely(
                    LiquidDetailDirections.actionLiquidDetailToQuantitySelector(
                        event.measureSystem, event.quantity?.toFloat() ?: 0f
                    )
                )
            }

            is MealDetailViewModel.ShowChangeQuantityCustomDialog -> {
                findNavController().navigateSafely(
                    LiquidDetailDirections.actionLiquidDetailToQuantitySelectorCustom(
                        event.measureSystem, event.quantity?.toFloat() ?: 0f
                    )
                )
            }

            is MealDetailViewModel.PositionSelected -> viewBinding.recyclerView.scrollToPosition(0)
            else -> super.handleEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is configured only when no adapter is set, so an existing adapter and its
        // selection are not replaced.
        if (viewBinding.recyclerView.adapter == null) {
            viewBinding.recyclerView.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The adapter is given the view model, so taps in the list report back to the same
            // MealDetailViewModel that drives render.
            viewBinding.recyclerView.adapter = LiquidSelectorAdapter(
                viewModel as MealDetailViewModel, isClickToEditEnabled
            )
            viewBinding.recyclerView.context?.let { context ->
                // builds the divider decoration and attaches it to the list only once
                val dividerItemDecoration = com.fondesa.recyclerviewdivider.DividerBuilder(context).asSpace()
                    .showFirstDivider().showLastDivider().size(32, 1).build()
                viewBinding.recyclerView.removeItemDecoration(dividerItemDecoration)
                viewBinding.recyclerView.addItemDecoration(dividerItemDecoration)
            }
        }

        if (isCreateMode) {
            timeContainerBinding = VariantRowBinding.bind(viewBinding.timeStub.inflate())
            timeContainerBinding.root.setOnClickListener(LiquidDetailClickListener(this, 0))
            (timeContainerBinding.title as TextView).setText(R.string.time)
        }

        // The quantity row exists in every mode, unlike the time row.
        quantityBinding = VariantRowBinding.bind(viewBinding.quantityStub.inflate())
        (quantityBinding.title as TextView).setText(R.string.quantity)

        // The quantity selector's Double result comes back on this entry's saved state under
        // DetailFragment.KEY; observing with viewLifecycleOwner ends with the view.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
            val liveData = savedStateHandle.getLiveData<Double>(DetailFragment.KEY)
            liveData.observe(viewLifecycleOwner, ObserverHandler(this, liveData))
        }
    }

    override val hasQuestions: Boolean
        get() = false

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
