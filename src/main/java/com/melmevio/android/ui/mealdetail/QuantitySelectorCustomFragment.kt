/*
 * Lets the user type a custom liquid volume as whole digits, shows a preview formatted for their
 * measurement system, and passes the number back to the previous navigation entry. A TextWatcher
 * removes decimal separators and updates the preview. The done button, which the keyboard action
 * also triggers, parses the text and calls selectQuantity on a view model scoped to the parent
 * fragment. The resulting QuantitySelected event arrives in handleEvent, which writes positive
 * values into the previous back stack entry's saved state and then pops this destination. Button
 * listeners are installed only when renderState sees EmptyState2.
 */
package com.melmevio.android.ui.mealdetail

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.QuantitySelectorCustomBinding
import app.formatting.MeasurementFormatter
import app.mealdetail.DetailFragment
import app.mealdetail.EmptyState
import app.mealdetail.EmptyState2
import app.mealdetail.MealDetailBase
import app.mealdetail.QuantitySelectorFragmentArgs
import comingsoon.InsetsHandler
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import base.UiEvent
import base.ViewModelHost
import base.ViewModelKeys
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

class QuantitySelectorCustomFragment : ViewModelHost<MealDetailBase, QuantitySelectorViewModel>() {

    lateinit var viewBinding: QuantitySelectorCustomBinding

    val viewModelLazy by navArgs<QuantitySelectorFragmentArgs>()
    private val quantityFormatterLazy = lazy { MeasurementFormatter(requireContext()) }
    /**
     * Read from the navigation arguments on first use; it decides whether the preview uses mL/L
     * strings or the US string.
     */
    private val metricLazy = lazy { viewModelLazy.measurementSystem == UserMeasurementSystem.Metric }

    /**
     * This is the default locale's separator, for example ',' in a German locale, so only that
     * character is removed from the input.
     */
    private val decimalSeparatorLazy = lazy { DecimalFormatSymbols().decimalSeparator }
    /**
     * Used only for litre values: up to two fraction digits with trailing zeros dropped, so 1500
     * mL shows as 1.5 and 2000 mL as 2.
     */
    private val decimalFormatLazy = lazy { DecimalFormat("0.##") }
    /**
     * Whole-number formatter with locale grouping, so 1234 becomes 1,234 in an English locale;
     * fractions are rounded away.
     */
    private val numberFormatLazy = lazy {
        NumberFormat.getInstance().apply {
            isGroupingUsed = true
            maximumFractionDigits = 0
        }
    }

    override val layoutId: Int = R.layout.fragment_quantity_custom_dialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = super.onCreateView(inflater, container, savedInstanceState)?.apply {
        viewBinding = QuantitySelectorCustomBinding.bind(this)
        viewBinding.toolbar.setTitle(R.string.set_volume)

        val editText = viewBinding.editText
        editText.requestFocus()
        editText.pendingFocus = true
        editText.applyPendingFocus()
        // The keyboard action reuses the done button's click listener, so it does nothing until
        // renderState has set that listener.
        editText.setOnEditorActionListener { _, _, _ -> viewBinding.doneButton.performClick() }
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Calling setText inside onTextChanged fires this watcher again with the stripped
                // text; for example, 12.5 becomes 125, which then falls through to the formatting
                // branch.
                when {
                    // Decimal separators are not accepted; strip them from the input
                    s != null && s.contains(decimalSeparatorLazy.value) ->
                        viewBinding.editText.setText(
                            s.toString().replace(decimalSeparatorLazy.value.toString(), ""),
                            TextView.BufferType.EDITABLE
                        )
                    s.isNullOrBlank() -> {
                        viewBinding.quantityText.text = null
                        viewBinding.toolbar.setTitle(R.string.set_volume)
                    }
                    else -> {
                        viewBinding.toolbar.title = null

                        // Text that still isn't a number leaves the preview and the cleared title
                        // as they were.
                        val quantity = s.toString().toDoubleOrNull() ?: return

                        if (metricLazy.value) {
                            // Metric switches to litres at 1000 and above, so 999 shows as 999 mL
                            // and 1000 as 1 L.
                            if (quantity >= 1000) {
                                viewBinding.quantityText.text = getString(
                                    R.string.liquid_measurement_si_l,
                                    decimalFormatLazy.value.format(quantity / 1000)
                                )
                            } else {
                                viewBinding.quantityText.text = getString(
                                    R.string.liquid_measurement_si_ml,
                                    numberFormatLazy.value.format(quantity)
                                )
                            }
                        } else {
                            // Non-metric input is shown as entered, with no unit conversion.
                            viewBinding.quantityText.text = getString(
                                R.string.liquid_measurement_us,
                                numberFormatLazy.value.format(quantity)
                            )
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.decorView?.let {
            // Insets handling is attached only while resumed and is removed in onPause before
            // super, so the handler given this fragment isn't left on the activity window.
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsHandler(this))
        }
    }

    override fun onPause() {
        activity?.window?.decorView?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, null)
        }
        super.onPause()
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is QuantitySelectorViewModel.QuantitySelected -> {
                // Zero is dropped here, yet the dialog still closes below.
                if (event.quantity > 0) {
                    findNavController().previousBackStackEntry?.savedStateHandle
                        ?.getLiveData<Double>(DetailFragment.selectedQuantityKey)
                        ?.value = event.quantity
                }
            }
            else -> super.handleEvent(event)
        }

        // Runs after every event, including ones passed to super, so any event closes this
        // destination.
        findNavController().popBackStack()
    }

    override fun createViewModel(): QuantitySelectorViewModel {
        // The view model is shared with the parent fragment
        val parentKey = ViewModelKeys.Parent.Default.key
        // Scoping to the parent fragment gives this and QuantitySelectorFragment the same instance
        // when they share a parent; a non-null key selects a keyed entry in that store.
        return if (parentKey != null) {
            ViewModelProvider(requireParentFragment()).get(parentKey, QuantitySelectorViewModel::class.java)
        } else {
            ViewModelProvider(requireParentFragment()).get(QuantitySelectorViewModel::class.java)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun renderState(state: MealDetailBase) = with(viewBinding) {
        when (state) {
            EmptyState2 -> {
                closeButton.setOnClickListener {
                    // Close pops through the parent fragment's controller, whereas handleEvent
                    // pops through this fragment's own controller.
                    parentFragment?.findNavController()?.popBackStack()
                }

                doneButton.setOnClickListener {
                    // Blank or unparseable text is ignored and leaves the dialog open; zero is not
                    // rejected here, but handleEvent discards it.
                    val quantity = editText.text?.trim()?.toString()?.toDoubleOrNull() ?: return@setOnClickListener
                    viewModel.selectQuantity(quantity)
                }
            }
        }
    }
}
