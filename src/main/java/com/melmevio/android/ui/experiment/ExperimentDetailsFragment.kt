/*
 * Shows the details of one experiment, chosen by navigation arguments, as a four-column grid. The
 * toolbar icon is picked from the arguments, and the experiment and challenge-data ids are handed
 * to the view model. Item rendering goes to the adapter and the details LiveData goes to an
 * external observer. UI events are turned into navigation or a snackbar here; any other event goes
 * to the base class. The root's top margin follows the system bar inset.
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
import androidx.recyclerview.widget.GridLayoutManager
import base.UiEvent
import com.melmevio.android.R
import com.melmevio.android.data.user.entities.SwitchExperiment
import com.melmevio.android.databinding.FragmentExperimentDetailsBinding
import app.experiment.ExperimentDetailsAdapter
import app.experiment.ExperimentDetailsEvent
import app.experiment.ExperimentDetailsFragmentArgs
import app.experiment.ExperimentDetailsFragmentDirections
import app.experiment.InjectedExperimentDetailsFragment
import app.di2.showSnackbarResource
import app.reminder.navigateSafely
import navigation.navigateSafely
import observers.ExperimentDetailsObserver
import app.ui.DismissAction
import app.ui.GridSpacingDecoration
import app.ui.NavigateBackAction

class ExperimentDetailsFragment : InjectedExperimentDetailsFragment<ExperimentDetailsEvent, ExperimentDetailsViewModel, FragmentExperimentDetailsBinding>() {
    companion object { const val ZERO = 0 }


    /**
     * Read from the fragment arguments by navArgs, so every use below sees the same ids and flags.
     */
    val args: ExperimentDetailsFragmentArgs by navArgs()

    override fun createViewModel() =
        ViewModelProvider(this)[ExperimentDetailsViewModel::class.java]

    /**
     * Does nothing; the grid content arrives through the LiveData observer attached in
     * onViewCreated, not through this state callback.
     */
    override fun renderState(viewState: ExperimentDetailsEvent) = Unit

    /**
     * Known events become navigation or a snackbar; any other event falls through to the base
     * class.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is NavigateBackAction -> findNavController().navigateUp()
            is DismissAction -> {
                // Built from the same two ids that onViewCreated gives the view model, so the end
                // screen refers to the experiment shown here.
                val switch = SwitchExperiment(
                    args.experimentId,
                    args.userDataOfChallengesId
                )
                findNavController().navigateSafely(
                    ExperimentDetailsFragmentDirections.actionExperimentDetailsFragmentToExperimentEndFinalThoughts(
                        switch,
                        false
                    )
                )
            }
            is ExperimentDetailsViewModel.Initial -> binding.root.showSnackbarResource(R.string.you_have_changed_your_lifestyle_goal)
            is ExperimentDetailsViewModel.ShowChallengeDetailMore -> {
                findNavController().navigateSafely(
                    ExperimentDetailsFragmentDirections.actionExperimentDetailsFragmentToChallengeItem(
                        event.challengeItem,
                        false
                    )
                )
            }
            else -> super.handleEvent(event)
        }
    }

    /**
     * The base class calls this to inflate the view binding that "binding" returns.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentExperimentDetailsBinding
        get() = FragmentExperimentDetailsBinding::inflate

    override fun isLightStatusBar(): Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon is used when isNavIconClose is set and the back arrow otherwise; both
        // send NavigateBackAction on click.
        val navIcon = if (args.isNavIconClose) {
            R.drawable.ic_close_x
        } else {
            R.drawable.ic_back
        }
        binding.toolbar.setNavigationIcon(navIcon)
        binding.toolbar.setNavigationOnClickListener {
            viewModel.sendEvent(NavigateBackAction)
        }

        // The ids are set before the observer below is attached; isFirstLoad takes the read-only
        // flag from the arguments.
        viewModel.apply {
            experimentIds.value = args.experimentId to args.userDataOfChallengesId
            isFirstLoad = args.isReadOnly
        }

        with(binding.recyclerView) {
            layoutManager = GridLayoutManager(context, 4).apply {
                // The first item takes the whole row, the rest one cell each
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // With 4 spans, position 0 fills a whole row, then positions 1–4 share the
                    // next row and 5–8 the one after.
                    override fun getSpanSize(position: Int): Int = when (position) {
                        0 -> 4
                        else -> 1
                    }
                }
            }

            adapter = ExperimentDetailsAdapter(
                viewModel,
                resources.getDimension(R.dimen.experiment_details_meal_items_padding),
            )

            // Uses the same padding dimension as the adapter, here as whole pixels rather than the
            // float the adapter receives.
            addItemDecoration(
                GridSpacingDecoration(
                    4,
                    resources.getDimensionPixelOffset(R.dimen.experiment_details_meal_items_padding),
                    false,
                    1,
                    false
                )
            )
        }

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed, even while the
        // fragment stays alive.
        viewModel.experimentDetailsLiveDateTime.observe(
            viewLifecycleOwner,
            ExperimentDetailsObserver(this)
        )
    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only MarginLayoutParams can hold margins; other layout params are left unchanged.
        binding.root.layoutParams.let {
            if (it is ViewGroup.MarginLayoutParams) it else null
        }?.apply {
            // Only the top margin changes: with a 24 px system bar inset, the root gets a 24 px
            // top margin and keeps its left, right and bottom margins.
            setMargins(
                leftMargin,
                statusBarInsets.top,
                rightMargin,
                bottomMargin
            )
        }
        // The base result is ignored and true is always returned.
        return true
    }
}
