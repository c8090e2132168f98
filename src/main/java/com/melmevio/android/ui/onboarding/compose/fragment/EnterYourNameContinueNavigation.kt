/*
 * Runs when the name screen's continue action fires, picks the next onboarding screen from the
 * view model's state, hands a logger for the chosen path to the view model's launch, then
 * navigates. A pending invite code wins over the ready flag. With a code set, the friend screen
 * opens whatever ready is. With no code and ready true, the invite-code entry screen opens.
 * Otherwise the intention selector opens.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.onboarding2.EnterNameSourceLinkLogger
import app.onboarding2.EnterNameSourceStartLogger
import app.onboarding2.LogSourceConnectCoroutine
import app.reminder.navigateSafely
import navigation.navigateSafely
import com.melmevio.android.R

 class EnterYourNameContinueNavigation(
     private val fragment: EnterYourNameFragment,
 ) : Function0<Unit> {
     override fun invoke() {
        val intent =
            if (fragment.viewModel.inviteCode.value != null) {
                // The link's code is looked up for the screen that shows its owner.
                fragment.viewModel.setFriendCode(fragment.viewModel.inviteCode.value!!)
                // Called after the code is stored and before navigating, so the lookup has already
                // been requested when the friend screen shows.
                fragment.viewModel.loadFriend()
                fragment.viewModel.launch(
                    EnterNameSourceLinkLogger(
                        fragment.viewModel,
                    ),
                )
                ActionOnlyNavDirections(
                    R.id.action_enterYourNameFragment_to_showFriendForInviteCodeFragment,
                )
            } else if (fragment.viewModel.ready) {
                fragment.viewModel.launch(
                    LogSourceConnectCoroutine(
                        fragment.viewModel,
                    ),
                )
                ActionOnlyNavDirections(
                    R.id.action_enterYourNameFragment_to_enterInviteCodeFragment,
                )
            } else {
                fragment.viewModel.launch(
                    EnterNameSourceStartLogger(
                        fragment.viewModel,
                    ),
                )
                ActionOnlyNavDirections(
                    R.id.action_enterYourNameFragment_to_intentionSelectorFragment,
                )
            }
        // Every branch yields a direction, so each call makes exactly one navigation request.
        navigateSafely(
            fragment.findNavController(),
            intent,
        )
         return
     }
 }
