/*
 * Runs the final-thoughts screen at the end of an experiment. View-model events become navigation
 * or error snackbars, and the UI state shows or hides a loading overlay. onViewCreated reads the
 * navigation args to pick the toolbar icon and button label. It then gives the switch experiment
 * to the view model and sets experimentIds, which starts the observed user-data stream.
 */
package com.melmevio.android.ui.experiment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.UiEvent
import app.experiment.ExperimentEndClickListener
import app.experiment.ExperimentEndFinalThoughtsFragmentArgs
import app.experiment.ExperimentEndFinalThoughtsFragmentDirections
import app.experiment.ExperimentUiState
import app.experiment.IdleState
import app.experiment.InjectedExperimentEndFinalThoughtsFragment
import app.observers.ExperimentDetailsObserver
import app.reminder.navigateSafely
import app.reminder.popMainFragment
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import app.di2.EntryUtils
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentExperimentEndFinalThoughtsBinding
import com.melmevio.android.ui.experiment.ExperimentEndFinalThoughtsViewModel.SwitchExperimentChanged

class ExperimentEndFinalThoughtsFragment : InjectedExperimentEndFinalThoughtsFragment<ExperimentUiState, ExperimentEndFinalThoughtsViewModel, FragmentExperimentEndFinalThoughtsBinding>() {

    private val args: ExperimentEndFinalThoughtsFragmentArgs by navArgs()

    lateinit var loader: LoaderOverlay

    override fun handleEvent(event: UiEvent) {
        // OptionalTextEvent with null text falls back to the password-reset error string, and
        // CloseAction always shows the network error. Unmatched events go to the base class.
        when (event) {
            is NavigateBackAction -> {
                findNavController().popBackStack()
            }
            is SwitchExperimentChanged -> {
                // Passes the event's switch experiment together with two fixed boolean arguments.
                findNavController().navigateSafely(
                    ExperimentEndFinalThoughtsFragmentDirections.actionSwitchExperiment(
                        event.switchExperiment,
                        false,
                        true
                    )
                )
            }
            is StatelessEventF -> {
                findNavController().popMainFragment()
            }
            is OptionalTextEvent -> EntryUtils.showErrorSnackbar(
                requireView(),
                event.text ?: getString(R.string.error_user_password_reset)
            )
            is CloseAction -> EntryUtils.showErrorSnackbar(
                requireView(),
                getString(R.string.error_network)
            )
            else -> super.handleEvent(event)
        }
    }

    override fun createViewModel(): ExperimentEndFinalThoughtsViewModel {
        return ViewModelProvider(this).get(ExperimentEndFinalThoughtsViewModel::class.java)
    }

    override fun render(viewState: ExperimentUiState) {
        // Only IdleState hides the overlay, and every other state shows it. The loader is a
        // lateinit set at the end of onViewCreated, so it must be assigned before render uses it.
        when (viewState) {
            is IdleState -> loader.hide()
            else -> loader.show()
        }
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentExperimentEndFinalThoughtsBinding =
        FragmentExperimentEndFinalThoughtsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The icon is the only thing that changes. Either icon sends NavigateBackAction, which
        // pops the back stack in handleEvent.
        val navIcon = if (args.isNavIconClose) {
            R.drawable.ic_close_x
        } else {
            R.drawable.ic_back
        }

        viewBinding.apply {
            toolbar.setNavigationIcon(navIcon)
            // Going through the view model means the pop happens in handleEvent rather than here.
            toolbar.setNavigationOnClickListener { viewModel.sendEvent(NavigateBackAction) }

            buttonSave.setOnClickListener(ExperimentEndClickListener(this@ExperimentEndFinalThoughtsFragment, 1))
        }

        viewModel.apply {
            // This fills the view model's lateinit field, which is read on the next line.
            switchExperiment = args.switchExperiment
            // Setting this pair starts the user-data load in the view model through its switchMap.
            experimentIds.value = switchExperiment.currentExperimentId to switchExperiment.currentUserDataOfChallengeDocumentId

            // A non-null challengeItem changes the save button's label. Otherwise the label from
            // the layout stays.
            if (args.switchExperiment.challengeItem != null) {
                viewBinding.buttonSave.text = getString(R.string.save_and_switch)
            }

            // The observer is tied to viewLifecycleOwner, so it stops receiving data when the view
            // is destroyed.
            experimentUserData.observe(viewLifecycleOwner, ExperimentDetailsObserver(this@ExperimentEndFinalThoughtsFragment))
        }

        loader = LoaderOverlay(viewBinding.loaderContainer)
    }

    override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
        super.consumeInsets(insets)
        // Only the top inset is used, to offset the toolbar below the bars.
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Keeps the toolbar below the system bars, leaving its other margins untouched
        val params = viewBinding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams
        if (params != null) {
            params.setMargins(
                params.leftMargin, statusBars.top, params.rightMargin, params.bottomMargin
            )
        }
        // Returns true even when the toolbar has no margin params and nothing was adjusted.
        return true
    }
}
