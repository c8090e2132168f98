/*
 * Hosts the terms-and-conditions screen as a Compose view, giving TermsScaffold both the fragment
 * and its ComposeView.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.onboarding.base.TermsAndConditionsFragmentBase
import app.ui.theme.AppSurface
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TermsAndConditionsFragment : TermsAndConditionsFragmentBase() {

    /**
     * This model is scoped to the activity, so this screen works on the same onboarding state as
     * the other fragments of the activity.
     */
    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                AppSurface.ThemedContent {
                    // The ComposeView is passed along with the fragment, so the scaffold can use
                    // the hosting view itself.
                    TermsScaffold(this@TermsAndConditionsFragment, this@apply)()
                }
            }
        }
    }
}
