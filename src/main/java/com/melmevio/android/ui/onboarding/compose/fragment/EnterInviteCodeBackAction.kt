/*
 * Back action for the friend invite-code screen: each call moves the fragment's navigation
 * controller up by one destination.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.fragment.findNavController

class EnterInviteCodeBackAction(
    val fragment: EnterInviteCodeFragment,
) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().navigateUp()
    }
}
