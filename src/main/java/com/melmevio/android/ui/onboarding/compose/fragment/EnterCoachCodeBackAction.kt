/*
 * Back action for the coach-code entry screen: each call moves the fragment's navigation
 * controller up by one destination.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController

class EnterCoachCodeBackAction(
    val fragment: EnterCoachCodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
