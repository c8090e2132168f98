/*
 * Shows a number picker of the measurement system's preset liquid quantities plus a final "add
 * custom" entry, and preselects the quantity passed in the navigation arguments. On done, the
 * picked preset, or -1.0 for the custom entry, goes to selectQuantity on a view model scoped to
 * the parent fragment. handleEvent writes the resulting QuantitySelected value into the previous
 * back stack entry's saved state under DetailFragment.selectedQuantityKey and then pops this
 * destination. Button listeners are set only when renderState sees EmptyState2.
 */
package com.melmevio.android.ui.mealdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.QuantitySelectorBinding
import app.formatting.MeasurementFormatter
import app.mealdetail.DetailFragment
import app.mealdetail.EmptyState
import app.mealdetail.EmptyState2
import app.mealdetail.MealDetailBase
import app.mealdetail.QuantitySelectorFragmentArgs
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import base.UiEvent
import base.ViewModelHost
import base.ViewModelKeys

class QuantitySelectorFragment : ViewModelHost<MealDetailBase, QuantitySelectorViewModel>() {

    lateinit var viewBinding: QuantitySelectorBinding

    val viewModelLazy by navArgs<QuantitySelectorFragmentArgs>()
    private val quantityFormatterLazy = lazy { MeasurementFormatter(requireContext()) }

    override val layoutId: Int = R.layout.fragment_quantity_dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)?.apply {
        viewBinding = QuantitySelectorBinding.bind(this)

        // Each quantity is formatted with the metric flag, and its list index is kept alongside
        // it.
        val liquidQuantities = viewModelLazy.measurementSystem.liquidQuantities
        val entries = liquidQuantities
            .mapIndexed { i, quantity ->
                i to quantityFormatterLazy.value.format(
                    quantity,
                    viewModelLazy.measurementSystem == UserMeasurementSystem.Metric
                )
            }

        viewBinding.picker.run {
            // The extra last entry is the "add custom" option
            val customIndex = entries.size
            minValue = DEFAULT_INDEX
            // Indices 0 to size-1 are presets and size itself is the custom entry; for example,
            // four presets give values 0 to 4, with 4 meaning add custom.
            maxValue = customIndex
            val formattedValues = entries.map { (_, value) -> value } +
                    context.getString(R.string.add_custom)
            displayedValues = formattedValues.toTypedArray()

            // The match is exact on Float values, so a qunatity that isn't in the list leaves the
            // picker at its initial value.
            val indexOfQuantity = liquidQuantities.map { it.toFloat() }
                .indexOf(viewModelLazy.qunatity)
            if (indexOfQuantity != -1) {
                value = indexOfQuantity
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is QuantitySelectorViewModel.QuantitySelected -> {
                // Unlike the custom dialog, every value, including -1.0, is forwarded.
                findNavController().previousBackStackEntry?.savedStateHandle
                    ?.getLiveData<Double>(DetailFragment.selectedQuantityKey)
                    ?.value = event.quantity
            }
            is MealDetailViewModel.ShowChangeQuantityCustomDialog -> Unit
            else -> super.handleEvent(event)
        }

        // Reached for every event, including the ignored ShowChangeQuantityCustomDialog, so this
        // dialog always closes.
        findNavController().popBackStack()
    }

    override fun createViewModel(): QuantitySelectorViewModel {
        // The view model is shared with the parent fragment
        val parentKey = ViewModelKeys.Parent.Default.key
        // Uses the same parent-scoped lookup as the custom dialog, so both can receive one
        // instance.
        return if (parentKey != null) {
            ViewModelProvider(requireParentFragment()).get(parentKey, QuantitySelectorViewModel::class.java)
        } else {
            ViewModelProvider(requireParentFragment()).get(QuantitySelectorViewModel::class.java)
        }
    }

    override fun renderState(state: MealDetailBase) = with(viewBinding) {
        when (state) {
            EmptyState2 -> {
                toolbar.setNavigationOnClickListener {
                    // The navigation icon closes through the parent fragment's controller without
                    // sending any event.
                    parentFragment?.findNavController()?.popBackStack()
                }

                doneButton.setOnClickListener {
                    val selectedIndex = picker.value
                    val quantities = viewModelLazy.measurementSystem.liquidQuantities
                    // The "add custom" index is past the end of the list; -1 asks the entry for the
                    // custom dialog.
                    if (selectedIndex < quantities.count()) {
                        viewModel.selectQuantity(quantities.elementAt(selectedIndex).toDouble())
                    } else {
                        viewModel.selectQuantity(-1.0)
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
