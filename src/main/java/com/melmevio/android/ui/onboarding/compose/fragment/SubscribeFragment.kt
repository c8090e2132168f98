/*
 * Hosts the subscription screen as a Compose view. It passes the fragment and its ComposeView to
 * SubscribeScaffold, which can then reach the onboarding model shared with the activity and a
 * subscribe model scoped to this fragment.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.onboarding.base.SubscribeFragmentArgs
import app.onboarding.base.SubscribeFragmentBase
import app.ui.theme.AppSurface
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SubscribeFragment : SubscribeFragmentBase() {
    val onboardingViewModel: OnboardingViewModel by activityViewModels()

    /**
     * This model is scoped to this fragment, so it is cleared when the fragment is destroyed.
     */
    val viewModel: SubscribeViewModel by viewModels()

    /**
     * Read lazily from the fragment's arguments bundle through Navigation safe args.
     */
    private val args: SubscribeFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                AppSurface.ThemedContent {
                    SubscribeScaffold(this@SubscribeFragment, this@apply)()
                }
            }
        }
    }
}
