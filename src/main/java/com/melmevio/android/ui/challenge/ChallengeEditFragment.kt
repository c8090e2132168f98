/*
 * Reuses the add-challenge screen to edit an existing challenge. It loads that challenge by the id
 * from its navigation arguments, returns with navigateUp instead of popping the main fragment, and
 * gives the save button a different click handler.
 */
package com.melmevio.android.ui.challenge

import comingsoon.ClickHandler
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import challenge.ChallengeEditFragmentArgs
import challenge.loadExperiment
import app.ui.StatelessEventF
import base.UiEvent

class ChallengeEditFragment : ChallengeAddFragment() {
    companion object { const val defaultIntEdit = 0 }

    val argsDelegate: ChallengeEditFragmentArgs by navArgs()

    override fun handleEvent(event: UiEvent) {
        when (event) {
            // Only this event is handled differently here; every other event goes to the add
            // screen's handling.
            StatelessEventF -> {
                findNavController().navigateUp()
            }
            else -> super.handleEvent(event)
        }
    }

    override fun bindListeners() {
        // super runs first so the loader and text watchers exist before the load starts; the save
        // listener it set is then replaced, because setOnClickListener keeps only the last
        // listener.
        super.bindListeners()
        (viewModel as ChallengeAddViewModel).apply {
            val challengeId = argsDelegate.challengeId
            launch { loadExperiment(this@apply, challengeId) }
        }

        binding.buttonSave.setOnClickListener(ClickHandler(this))
    }
}
