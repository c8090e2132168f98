/*
 * Handles a picked intention. It stores the intention's text in the fragment's view model through
 * setCodeInput and then navigates from the intention selector to the plan screen.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.reminder.navigateSafely
import navigation.navigateSafely
import onboarding.IntentionSelectorFragmentDirections

class IntentionSelectedHandler(
    val fragment: IntentionSelectorFragment,
) : (String) -> Unit {
    override fun invoke(selectedIntention: String) {
        fragment.viewModel.setCodeInput(selectedIntention)
        fragment.findNavController().navigateSafely(IntentionSelectorFragmentDirections.actionIntentionSelectorFragmentToIPlanToreachThisFragment())
    }
}
