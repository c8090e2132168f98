/*
 * Action used by the intention selector for an own intention: it navigates from the selector to
 * the intention creation screen through the generated directions.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController
import app.reminder.navigateSafely
import navigation.navigateSafely
import onboarding.IntentionSelectorFragmentDirections

class OpenIntentionCreateAction(
    val fragment: IntentionSelectorFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateSafely(IntentionSelectorFragmentDirections.actionIntentionSelectorFragmentToIntentionCreateFragment())
    }
}
