/*
 * Lets the user pick a duration in hours and minutes and sends it back to the screen that opened
 * it. The pickers are set up in onCreateView from the minutes argument, while renderState only
 * wires the toolbar (index 0) and Done (index 1) clicks to DurationSelectorClickListener. A
 * DurationSelected event writes the Duration into the previous back stack entry's saved state
 * under selectedDurationKey, where the activity detail screen observes it. The dialog then closes.
 */
package com.melmevio.android.ui.mealdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import binding.DurationDialogBinding
import com.melmevio.android.R
import java.time.Duration
import app.mealdetail.DetailFragment
import app.mealdetail.DurationSelectorClickListener
import app.mealdetail.DurationSelectorFragmentArgs
import app.mealdetail.EmptyState
import app.mealdetail.MealDetailState
import base.UiEvent
import base.ViewModelHost
import base.ViewModelScope

class DurationSelectorFragment : ViewModelHost<MealDetailState, DurationSelectorViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_duration_dialog
    lateinit var viewBinding: DurationDialogBinding
    private val args by navArgs<DurationSelectorFragmentArgs>()
    override fun renderState(state: MealDetailState) {
        when (state) {
            EmptyState -> {
                with(viewBinding) {
                    toolbar.setNavigationOnClickListener(DurationSelectorClickListener(this@DurationSelectorFragment, 0))
                    buttonDone.setOnClickListener(DurationSelectorClickListener(this@DurationSelectorFragment, 1))
                }
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is DurationSelectorViewModel.DurationSelected -> {
                // If there is no previous entry, the value is dropped, yet the dialog still
                // closes.
                findNavController().previousBackStackEntry?.savedStateHandle
                    ?.getLiveData<Duration>(DetailFragment.selectedDurationKey)
                    ?.value = event.duration
            }
            else -> {
                super.handleEvent(event)
            }
        }
        // Every event, handled here or by the base class, pops the dialog.
        findNavController().popBackStack()
    }

    // The view model is scoped to the parent fragment
    override fun createViewModel(): DurationSelectorViewModel {
        val scope = ViewModelScope.ParentFragment
        return if ((scope as Any) is ViewModelScope.Default) {
            ViewModelProvider(this).get(DurationSelectorViewModel::class.java)
        } else {
            // A non-null key picks a separately keyed instance in the parent's store; otherwise
            // the class's default key is used.
            val key = scope.key
            if (key != null) {
                ViewModelProvider(requireParentFragment()).get(key, DurationSelectorViewModel::class.java)
            } else {
                ViewModelProvider(requireParentFragment()).get(DurationSelectorViewModel::class.java)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            viewBinding = DurationDialogBinding.bind(this)
                .apply {
                    // Ranges are set before the values, since a picker keeps its value within its
                    // current bounds: 0 to 23 hours and 0 to 59 minutes.
                    hoursPicker.minValue = 0
                    hoursPicker.maxValue = 23

                    minutesPicker.minValue = 0
                    minutesPicker.maxValue = 59

                    val duration = Duration.ofMinutes(args.minutes)

                    // Splits the total into hours and the remainder; for example, 135 minutes
                    // gives 2 hours and 15 minutes.
                    val hours = duration.toHours()
                    val minutes = duration.minusHours(hours).toMinutes()

                    hoursPicker.value = hours.toInt()
                    minutesPicker.value = minutes.toInt()
                }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
