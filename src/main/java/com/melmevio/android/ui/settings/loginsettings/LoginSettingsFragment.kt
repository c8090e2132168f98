/*
 * Shows the login settings screen with five option rows and a back toolbar, and turns view model
 * state and events into screen changes. Each row and the toolbar get a click listener built from
 * this fragment and its own index. Observing the view model's options keeps its provider data
 * flowing, and each state update reaches renderState, which shows or hides the rows. handleEvent
 * maps navigation events to back-stack pops or moves to other screens, and applyWindowInsets keeps
 * the content below the system bars.
 */
package com.melmevio.android.ui.settings.loginsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.UiEvent
import com.melmevio.android.databinding.FragmentLoginSettingsBinding
import app.loginsettings.HiltBaseFragment
import app.loginsettings.Loading
import app.loginsettings.LoginOptionsState
import app.loginsettings.LoginSettingsClickListener
import app.loginsettings.LoginSettingsFragmentDirections
import app.loginsettings.OptionsLoaded
import app.reminder.navigateSafely
import app.ui.NavigateBackAction

class LoginSettingsFragment : HiltBaseFragment<LoginOptionsState, LoginSettingsViewModel, FragmentLoginSettingsBinding>() {

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginSettingsBinding =
        FragmentLoginSettingsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Indexes run from DEFAULT_INDEX (0) to 5, one distinct value per row and one for the
        // toolbar, so each index must stay unique.
        viewBinding.changePassword.setOnClickListener(LoginSettingsClickListener(this, DEFAULT_INDEX))
        viewBinding.changeLinkEmail.setOnClickListener(LoginSettingsClickListener(this, 1))
        viewBinding.changeLinkWithApple.setOnClickListener(LoginSettingsClickListener(this, 2))
        viewBinding.changeLinkWithFacebook.setOnClickListener(LoginSettingsClickListener(this, 3))
        viewBinding.changeLinkWithGoogle.setOnClickListener(LoginSettingsClickListener(this, 4))
        viewBinding.toolbar.setNavigationOnClickListener(LoginSettingsClickListener(this, 5))

        // An active observer keeps the options flow collecting
        (viewModel as LoginSettingsViewModel).options.observe(viewLifecycleOwner) { }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so a configuration change
     * returns the same instance.
     */
    override fun createViewModel(): LoginSettingsViewModel =
        ViewModelProvider(this).get(LoginSettingsViewModel::class.java)

    /**
     * Loading hides all five rows, and OptionsLoaded sets each row from its own flag. Any other
     * state leaves the rows as they are.
     */
    override fun renderState(state: LoginOptionsState) {
        if (state == Loading) {
            viewBinding.changePassword.isVisible = false
            viewBinding.changeLinkEmail.isVisible = false
            viewBinding.changeLinkWithApple.isVisible = false
            viewBinding.changeLinkWithFacebook.isVisible = false
            viewBinding.changeLinkWithGoogle.isVisible = false
        } else if (state is OptionsLoaded) {
            viewBinding.changePassword.isVisible = state.isChangePasswordEnabled
            viewBinding.changeLinkEmail.isVisible = state.isEmailEnabled
            viewBinding.changeLinkWithApple.isVisible = state.isAppleEnabled
            viewBinding.changeLinkWithFacebook.isVisible = state.isFacebookEnabled
            viewBinding.changeLinkWithGoogle.isVisible = state.isGoogleEnabled
        }
    }

    /**
     * A ProviderEvent passes its provider as the navigation argument. Events not matched here go
     * to the base class handler.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is NavigateBackAction -> findNavController().popBackStack()
            is LoginSettingsViewModel.ChangePasswordEvent -> findNavController().navigateSafely(
                LoginSettingsFragmentDirections.actionLoginSettingsFragmentToChangePasswordFragment(),
            )
            is LoginSettingsViewModel.ProviderEvent -> findNavController().navigateSafely(
                LoginSettingsFragmentDirections.actionLoginSettingsFragmentToWelraRexProviderFragment(
                    event.provider,
                ),
            )
            else -> super.handleEvent(event)
        }
    }

    /**
     * Only the top padding is replaced with the system bar top inset, and the other sides keep
     * their current padding. Because the value is set rather than added, repeated inset passes do
     * not stack. For example, a 63 px status bar gives a top padding of 63.
     */
    override fun applyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.applyWindowInsets(insets)
        val sysInsetsTypeMask = WindowInsetsCompat.Type.systemBars()
        val sysInsets = insets.getInsets(sysInsetsTypeMask)

        viewBinding.root.setPadding(
            viewBinding.root.paddingLeft,
            sysInsets.top,
            viewBinding.root.paddingRight,
            viewBinding.root.paddingBottom,
        )

        return false
    }

    companion object {
        /**
         * Index of the change password row's listener.
         */
        const val DEFAULT_INDEX = 0
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
