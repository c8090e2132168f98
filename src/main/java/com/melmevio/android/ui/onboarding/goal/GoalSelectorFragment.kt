/*
 * Shows the goal list from the view model as tappable cards, under a title that includes the
 * onboarding user's name. A tap sends the card's position and text to the view model, which
 * decides which event to post. handleEvent turns those events into navigation: a chosen goal goes
 * to the challenge selector inside a copy of the onboarding user, ContinueEvent opens the screen
 * for typing a goal with the user unchanged, and NavigateBackAction pops back. The back button is
 * routed through the view model rather than popping directly.
 */
package com.melmevio.android.ui.onboarding.goal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.reminder.navigateSafely
import app.ui.NavigateBackAction
import base.UiEvent
import com.melmevio.android.R
import app.binding.BackButtonLogoBinding
import com.melmevio.android.databinding.FragmentGoalSelectorBinding
import com.melmevio.android.databinding.LayoutCardWithTextBinding
import app.ui.BindingFragment
import bl.GoalSelectorFragmentArgs
import bl.GoalSelectorFragmentDirections
import bl.GoalSelectorState
import bl.ListReady
import bl.Loading
import logging.AppLogger

class GoalSelectorFragment : BindingFragment<GoalSelectorState, GoalSelectorViewModel, FragmentGoalSelectorBinding>() {

    private val navArgs: GoalSelectorFragmentArgs by navArgs()

    override fun createViewModel(): GoalSelectorViewModel {
        return ViewModelProvider(this).get(GoalSelectorViewModel::class.java)
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentGoalSelectorBinding {
        return FragmentGoalSelectorBinding::inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.title.text =
            getString(R.string.goals_title, navArgs.onboardingUser.name)

        BackButtonLogoBinding.bind(viewBinding.root).backButton.setOnClickListener {
            viewModel.onBackPressed()
        }
    }

    override fun render(viewState: GoalSelectorState) {
        when (viewState) {
            is Loading -> {
                // Loading only logs, so any cards from an earlier list stay on screen.
                AppLogger.log("Loading")
            }
            is ListReady -> {
                // Clears the container first so each ListReady rebuilds the cards instead of
                // appending a second copy.
                viewBinding.goalsContainer.removeAllViews()
                viewState.items.forEachIndexed { index, item ->
                    val cardBinding = LayoutCardWithTextBinding.inflate(
                        layoutInflater,
                        viewBinding.goalsContainer,
                        false
                    )
                    cardBinding.label.text = item
                    cardBinding.root.setOnClickListener {
                        // Each card captures its own index; with three goals the third card sends
                        // position 2, which the view model matches against the last index to open
                        // the add-goal screen.
                        viewModel.onGoalSelected(position = index, viewState = item)
                    }
                    viewBinding.goalsContainer.addView(cardBinding.root)
                }
            }
        }
    }

    override fun handleEvent(event: UiEvent) {
        super.handleEvent(event)
        when (event) {
            is NavigateBackAction -> {
                findNavController().popBackStack()
            }
            is GoalSelectorViewModel.GoalSelectedEvent -> {
                // The tapped card's text becomes the user's goal for the challenge selector.
                findNavController().navigateSafely(
                    GoalSelectorFragmentDirections.actionGoalSelectorToChallengeSelector(
                        navArgs.onboardingUser.copy(goal = event.goal)
                    )
                )
            }
            is GoalSelectorViewModel.ContinueEvent -> {
                // The user is passed on without a goal, so the add-goal screen's field starts
                // empty unless the user already had one.
                findNavController().navigateSafely(
                    GoalSelectorFragmentDirections.actionGoalSelectorToGoalAdd(
                        navArgs.onboardingUser
                    )
                )
            }
        }
    }

    companion object { const val NO_FLAGS = 0 }
}
