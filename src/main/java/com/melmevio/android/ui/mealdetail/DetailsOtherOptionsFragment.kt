/*
 * Shows the extra options for a detail entry: delete, change date, or go back. The delete label
 * and whether the change-date button appears come from navigation arguments, and clicks go to
 * DetailsOtherOptionsClickListener with indexes 0 to 2. Results reach the previous screen as an
 * Int in that back stack entry's saved state under durationKey: 0 when an option is selected and 1
 * when it is dismissed. Any handled event then closes this screen, and the view model is shared
 * through the parent fragment.
 */
package com.melmevio.android.ui.mealdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.binding.ItemCardBinding
import com.melmevio.android.databinding.FragmentDetailOtherBinding
import com.melmevio.android.R
import app.mealdetail.DetailFragment
import app.mealdetail.DetailsOtherOptionsClickListener
import app.mealdetail.NoSelectionState
import app.mealdetail.OtherOptionsArgs
import app.mealdetail.MealDetailOtherOptionsState
import base.UiEvent
import base.ViewModelHost
import base.ViewModelScope

class DetailsOtherOptionsFragment : ViewModelHost<MealDetailOtherOptionsState, MealDetailOtherOptionsViewModel>() {
    override val layoutId: Int
        get() = R.layout.fragment_detail_other
    /**
     * Bound in onCreateView; renderState relies on it already being set.
     */
    lateinit var viewBinding: FragmentDetailOtherBinding
    private val args by navArgs<OtherOptionsArgs>()
    override fun renderState(state: MealDetailOtherOptionsState) {
        when (state) {
            NoSelectionState -> {
                with(viewBinding) {
                    buttonDeleteEntireMeal.text = getText(args.deleteTitleRes)
                    toolbar.setNavigationOnClickListener(DetailsOtherOptionsClickListener(this@DetailsOtherOptionsFragment, 0))
                    buttonDeleteEntireMeal.setOnClickListener(DetailsOtherOptionsClickListener(this@DetailsOtherOptionsFragment, 1))
                    // Without date editing, the change-date button is removed from the layout, not
                    // just disabled.
                    if (args.isDateEditEnabled) {
                        buttonChangeDate.setOnClickListener(DetailsOtherOptionsClickListener(this@DetailsOtherOptionsFragment, 2))
                    } else {
                        buttonChangeDate.visibility = View.GONE
                    }
                }
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is MealDetailOtherOptionsViewModel.OptionSelectedEvent -> {
                // If there is no previous entry, the result write is skipped, but the screen still
                // pops below.
                findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Int>(DetailFragment.durationKey)
                    ?.value = 0
            }
            is MealDetailOtherOptionsViewModel.OptionDismissedEvent -> {
                findNavController().previousBackStackEntry?.savedStateHandle?.getLiveData<Int>(DetailFragment.durationKey)
                    ?.value = 1
            }
            else -> {
                super.handleEvent(event)
            }
        }
        // Runs after every event, including those handed to the base class, so each one closes the
        // options screen.
        findNavController().popBackStack()
    }

    // The view model is scoped to the parent fragment
    override fun createViewModel(): MealDetailOtherOptionsViewModel {
        val scope = ViewModelScope.ParentFragment
        return if ((scope as Any) is ViewModelScope.Default) {
            ViewModelProvider(this).get(MealDetailOtherOptionsViewModel::class.java)
        } else {
            // A non-null key gives a separately keyed instance in the parent's store; without one,
            // the class's default key is used, so every fragment asking this way gets the same
            // instance.
            val key = scope.key
            if (key != null) {
                ViewModelProvider(requireParentFragment()).get(key, MealDetailOtherOptionsViewModel::class.java)
            } else {
                ViewModelProvider(requireParentFragment()).get(MealDetailOtherOptionsViewModel::class.java)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)?.apply {
            viewBinding = FragmentDetailOtherBinding.bind(this)
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
