/*
 * Continue action on the plan screen: hands a LogThreeStepsContinuation to the view model's
 * launch, then moves on to the terms screen.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.onboarding2.LogThreeStepsContinuation
import app.reminder.navigateSafely
import navigation.navigateSafely
import com.melmevio.android.R

 class IPlanToReachNavigateToTerms(
     private val fragment: IPlanToReachThisFragment,
 ) : Function0<Unit> {
     override fun invoke() {
        // viewModel is read through value, both for the launch target and for the logger's
        // argument.
        fragment.viewModel.value.launch(
            LogThreeStepsContinuation(
                fragment.viewModel.value,
            ),
        )
        navigateSafely(
            fragment.findNavController(),
            ActionOnlyNavDirections(R.id.action_iPlanToReachThisFragment_to_termsAndConditionsFragment),
        )
         return
     }
 }
