/*
 * Lets the user pick a duration in hours and minutes and returns it to the previous navigation
 * destination. onCreate splits the minutes navigation argument into hours and minutes and pushes
 * them into the view model as a ValuePairEvent. renderState then wires the toolbar and save
 * button, sets the picker ranges and fills in the pickers. When the view model sends
 * SetDurationEvent, the duration goes back through the previous back-stack entry's saved state,
 * and back navigation just pops the stack.
 */
package com.melmevio.android.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.UiEvent
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentCombineMealsBinding
import app.settings.jobs.CombineMealsBaseFragment
import app.settings.jobs.CombineMealsClickListener
import app.settings.jobs.CombineMealsFragmentArgs
import app.settings.jobs.LogoutConfirmedEvent
import app.settings.jobs.SettingsEvent
import app.settings.jobs.ValuePairEvent
import app.ui.NavigateBackAction
import java.time.Duration

class CombineMealsFragment : CombineMealsBaseFragment<SettingsEvent, CombineMealsViewModel, FragmentCombineMealsBinding>() {
	companion object { const val MEAL_ITEM = 0 }

	private val navArgs: CombineMealsFragmentArgs by navArgs()

	/**
	 * Both handled branches leave the screen, but only SetDurationEvent writes a result, so
	 * backing out stores nothing for the caller.
	 */
	override fun onEvent(event: UiEvent) {
		if (event is CombineMealsViewModel.SetDurationEvent) {
			// Hands the chosen duration back through the saved state before leaving.
			findNavController().previousBackStackEntry?.savedStateHandle?.set(
				getString(R.string.pref_key_combine_meals),
				event.duration
			)
			findNavController().popBackStack()
		} else if (event == NavigateBackAction) {
			findNavController().popBackStack()
		} else super.onEvent(event)
	}

	/**
	 * Scoped to this fragment, so the view model lasts as long as this screen's store.
	 */
	override fun createViewModel(): CombineMealsViewModel =
		ViewModelProvider(this).get(CombineMealsViewModel::class.java)

	override fun renderState(viewState: SettingsEvent) {
		when (viewState) {
			is LogoutConfirmedEvent -> {
				// Sets 0 to 1 hours and 0 to 59 minutes, so the picker can reach at most 1 h 59
				// min.
				binding.hoursPicker.minValue = 0
				binding.hoursPicker.maxValue = 1
				binding.minutesPicker.minValue = 0
				binding.minutesPicker.maxValue = 59
			}
			is ValuePairEvent -> {
				binding.toolbar.setNavigationOnClickListener { onEvent(NavigateBackAction) }
				binding.buttonSave.setOnClickListener(CombineMealsClickListener(this, 1))
				// The ranges come first: onCreate replaces the initial state before it is drawn.
				renderState(LogoutConfirmedEvent)
				binding.hoursPicker.value = viewState.first
				binding.minutesPicker.value = viewState.second
			}
		}
	}

	override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCombineMealsBinding {
		 return CombineMealsBindingInflater
	}

	override fun isLightStatusBar(): Boolean = true

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val vm = viewModel

		val currentValueMinutes = navArgs.currentValueMinutes
		// For example, 95 minutes gives hours 1; minusHours then leaves 35 minutes, the remainder
		// below one hour.
		val currentValue = Duration.ofMinutes(currentValueMinutes)
		val hours = currentValue.toHours()
		val minutes = currentValue.minusHours(hours).toMinutes()

		// Replaces the initial LogoutConfirmedEvent state, so renderState receives this
		// ValuePairEvent.
		vm.setState(ValuePairEvent(hours.toInt(), minutes.toInt()))
	}

	override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
		super.consumeInsets(insets)
		// Only the top inset is used, and the other margins keep their values; if the root has no
		// margin layout params, nothing changes.
		val systemToolbar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
		// Moves the content below the system bars.
		(binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let { layoutParams ->
			layoutParams.setMargins(
				layoutParams.leftMargin,
				systemToolbar.top,
				layoutParams.rightMargin,
				layoutParams.bottomMargin
			)
		}
		// Returns true whatever the base call returned.
		return true
	}
}
