/*
 * Renders the name step as Compose content in a ComposeView wrapped by the app's themed surface.
 * EnterYourNameScaffold is given this fragment and its result is invoked, which lets the
 * composable read and write the onboarding view model the activity shares.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.onboarding.base.BaseEnterYourNameFragment
import app.ui.theme.AppSurface
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

/**
 * Asks for the user's name.
 */
class EnterYourNameFragment : BaseEnterYourNameFragment() {
    /**
     * Activity-scoped, shared with the other onboarding screens.
     */
    val viewModel: OnboardingViewModel by activityViewModels()

    /**
     * The view comes from the fragment's context alone; inflater and container are not used, and
     * requireContext throws if the fragment is detached.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                AppSurface.ThemedContent {
                    EnterYourNameScaffold(this@EnterYourNameFragment)()
                }
            }
        }
    }
}
