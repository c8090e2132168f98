/*
 * Runs after a subscription succeeds. It first shows a success snackbar on the given compose view.
 * Then, in the main activity, it pops the main fragment, while in the onboarding activity it
 * reports the subscription to that activity's view model.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingActivity
import app.formatting.MessageFormatter
import app.di2.showSnackbarResource
import app.reminder.popMainFragment
import navigation.popMainFragment

class SubscribeSuccessAction(
    val view: ComposeView,
    val fragment: SubscribeFragment,
) : () -> Unit {
    override fun invoke() {
        // The snackbar is shown before the activity check, so it appears even when the activity is
        // null or of another type and no navigation follows.
        view.showSnackbarResource(R.string.success)
        val activity = fragment.activity
        if (activity is MainActivity) {
            fragment.findNavController().popMainFragment()
        } else if (activity is OnboardingActivity) {
            // In this branch the onboarding view model is told about the subscription and no
            // navigation call is made.
            activity.viewModel.onSubscribed()
        }
    }
}
