/*
 * Shows the e-mail sign-up form through SignUpEmailScaffold in a themed ComposeView, and runs the
 * action the form leaves in pendingAction. The screen uses two view models: the activity-wide
 * onboarding one and a sign-up one owned by this fragment.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.onboarding.base.SignUpEmailFragmentBase
import app.ui.theme.AppSurface
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * Creates the account with an e-mail address and a password.
 */
class SignUpEmailFragment : SignUpEmailFragmentBase() {
    /**
     * Activity-scoped, shared with the other onboarding screens.
     */
    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    /**
     * Fragment-scoped: survives configuration changes, dropped with the fragment.
     */
    val signUpEmailViewModel: SignUpEmailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Runs the action left by the sign-up once, while the view is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and resumes on the next start, so an action set while
            // stopped waits rather than running.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                signUpEmailViewModel.pendingAction.filterNotNull().collectLatest { action ->
                    action()
                    // Clearing keeps the action to a single run, because the StateFlow replays its
                    // current value after each restart and a held action would run again.
                    signUpEmailViewModel.pendingAction.value = null
                }
            }
        }

        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                AppSurface.ThemedContent {
                    SignUpEmailScaffold(this@SignUpEmailFragment)()
                }
            }
        }
    }
}
