/*
 * Shows the user's previous experiments in a list whose visibility follows the view model's state.
 * In `render`, a view flipper switches between loading, loaded and other states. A tapped row is
 * sent to the view model as an event. It comes back through `handleEvent`, which opens that
 * experiment's details read-only. In `onViewCreated`, the toolbar and list are set up before the
 * view model's data is observed.
 */
package com.melmevio.android.ui.experiment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.batch.PreviousExperimentUIItem
import app.experiment.ChallengesState
import app.experiment.FragmentObserver
import app.experiment.InjectedAllPreviousExperimentsFragment
import app.experiment.PreviousExperimentsAdapter
import app.experiment.PreviousExperimentsDirections
import app.reminder.navigateSafely
import app.ui.NavigateBackAction
import comingsoon.ClickHandler
import com.melmevio.android.databinding.FragmentAllPrevioiusExperimentsBinding
import base.UiEvent

class AllPreviousExperimentsFragment(
) : InjectedAllPreviousExperimentsFragment<ChallengesState, AllPreviousExperimentsViewModel, FragmentAllPrevioiusExperimentsBinding>() {

    /**
     * The adapter is created once per fragment instance, so it outlives view recreation and is
     * reattached in `onViewCreated`.
     */
    private val adapter = PreviousExperimentsAdapter(::itemClicked)

    private fun itemClicked(item: PreviousExperimentUIItem) {
        // Clicks are not handled here but routed through the view model as an event, which returns
        // to `handleEvent` for navigation.
        viewModel.sendEvent(AllPreviousExperimentsViewModel.ItemClicked(item))
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is NavigateBackAction -> findNavController().popBackStack()
            is AllPreviousExperimentsViewModel.ItemClicked -> {
                // The details screen gets the challenge id as the experiment id and the document
                // id as the user data id, opened read-only with a back icon rather than a close
                // icon.
                findNavController().navigateSafely(
                    PreviousExperimentsDirections.experimentDetailsAction(
                        experimentId = event.item.challengeId,
                        userDataOfChallengesId = event.item.documentId,
                        isReadOnly = true,
                        isNavIconClose = false
                    )
                )
            }
            else -> {
                super.handleEvent(event)
            }
        }
    }

    override fun createViewModel() = ViewModelProvider(this).get(AllPreviousExperimentsViewModel::class.java)

    override fun render(state: ChallengesState) {
        // Flipper children map as 2 for a loaded list, 1 while loading and 0 for `ChallengesEmpty`
        // or any other state.
        when (state) {
            is ChallengesState.ChallengesLoaded -> {
                binding.flipper.displayedChild = 2
                // The list is only submitted when loaded, so in other states the last submitted
                // list stays in the adapter behind another flipper child.
                adapter.submitList(state.list)
            }
            is ChallengesState.ChallengesLoading -> {
                binding.flipper.displayedChild = 1
            }
            else -> {
                binding.flipper.displayedChild = 0
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentAllPrevioiusExperimentsBinding =
        FragmentAllPrevioiusExperimentsBinding::inflate


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener(ClickHandler(this))

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // The qualified `this` is needed because inside `apply` a bare `adapter` would name
            // the RecyclerView's own property.
            adapter = this@AllPreviousExperimentsFragment.adapter
        }

        // Observing with `viewLifecycleOwner` stops delivery when the view is destroyed, and this
        // first active observer starts the view model's `liveData` block.
        viewModel.challengesLiveData.observe(viewLifecycleOwner, FragmentObserver.allPreviousExperiments)
    }

    companion object {
        const val INDEX = 0
        const val DEFAULT_VALUE = 0
        const val STATIC_INIT = 0
    }

    override fun isLightStatusBar(): Boolean = true

    override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
        super.consumeInsets(insets)

        // Keep the content below the system bars
        val safeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // If the root has no margin params, the insets are still reported as consumed without
        // changing the layout.
        val layoutParams =binding.root.layoutParams as? ViewGroup.MarginLayoutParams ?: return true

        // Only the top margin is replaced: a 24px status bar inset gives a top margin of 24px,
        // while the other margins keep their current values.
        layoutParams.setMargins(
            layoutParams.leftMargin,
            safeInsets.top,
            layoutParams.rightMargin,
            layoutParams.bottomMargin
        )

        return true
    }

}
