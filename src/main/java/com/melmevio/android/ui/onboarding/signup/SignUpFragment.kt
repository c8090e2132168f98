/*
 * Sign-up chooser screen offering three ways on: a sign-in button, email sign-up and Google
 * sign-in. Clicks go straight to handleEvent. It navigates to the matching destination or, for
 * Google, opens the Google account picker and passes its result with the onboarding user to
 * handleGoogleSignInResult. The state only drives the loading overlay and, when idle, attaches the
 * click listeners. Error and success events are handled as on the email screen.
 */
package com.melmevio.android.ui.onboarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.UiEvent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melmevio.android.R
import com.melmevio.android.ui.settings.signup.SignUpViewModel
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventF
import dagger.hilt.android.AndroidEntryPoint
import app.binding.BackButtonLogoBinding
import com.melmevio.android.databinding.FragmentOnboardingSignUpBinding
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.reminder.popMainFragment
import navigation.popMainFragment
import app.onboarding.signup.HiltSignUpFragment
import app.onboarding.signup.SignUpFragmentArgs
import app.onboarding.signup.SignUpFragmentDirections
import onboarding.SignUpState
import app.onboarding.signup.SignUpStateIdle
import app.onboarding.signup.SignUpStateLoading
import app.onboarding.signup.handleGoogleSignInResult
import app.di2.showErrorSnackbar
import app.di2.showErrorSnackbarResource

@AndroidEntryPoint
internal class SignUpFragment : HiltSignUpFragment<SignUpState, SignUpFragmentViewModel, FragmentOnboardingSignUpBinding>() {
    private val viewModelDelegate by navArgs<SignUpFragmentArgs>()
    private lateinit var loader: LoaderOverlay

    /**
     * Lazy because getString needs the fragment attached to a context, which it is not while
     * properties are initialized; the web client id lets the sign-in return an ID token along with
     * the email.
     */
    private val googleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    /**
     * Registered as a property so it exists before the fragment is created, as the Activity Result
     * API requires; result.data can be null and is passed on unchanged.
     */
    private val signInLauncher =
        registerForActivityResult(StartActivityForResult()) { result ->
            viewModel.launch { handleGoogleSignInResult(viewModel, result.data, viewModelDelegate.onboardingUser) }
        }

    override fun createViewModel(): SignUpFragmentViewModel =
        ViewModelProvider(this).get(SignUpFragmentViewModel::class.java)

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingSignUpBinding =
        FragmentOnboardingSignUpBinding::inflate

    override fun renderState(viewState: SignUpState) {
        when (viewState) {
            // The listeners are set each time Idle is rendered, replacing earlier ones, so none
            // are attached until the first Idle state is rendered.
            SignUpStateIdle -> {
                loader.hide()

                BackButtonLogoBinding.bindWithFlag(viewBinding.root).backButton.setOnClickListener { findNavController().navigateUp() }

                viewBinding.buttonSignIn.setOnClickListener { handleEvent(SignUpViewModel.SignUpRetried) }

                viewBinding.buttonSignupWithEmail.setOnClickListener { handleEvent(SignUpViewModel.SignUpSubmitted) }

                viewBinding.buttonSignupWithGoogle.setOnClickListener { handleEvent(SignUpFragmentViewModel.GoogleSignInEvent) }
            }
            SignUpStateLoading -> loader.show()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        loader = LoaderOverlay(viewBinding.loaderContainer, requireActivity())
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction -> findNavController().navigateUp()
            // The sign-in button leads to newAccount with false, while email sign-up passes the
            // onboarding user on to the email screen.
            SignUpViewModel.SignUpRetried ->
                findNavController().navigateSafely(SignUpFragmentDirections.newAccount(false))
            SignUpViewModel.SignUpSubmitted ->
                findNavController().navigateSafely(SignUpFragmentDirections.emailNewAccount(viewModelDelegate.onboardingUser))
            SignUpFragmentViewModel.GoogleSignInEvent -> {
                val client = GoogleSignIn.getClient(requireContext(), googleSignInOptions)
                // Signing out first clears the last chosen Google account, so the picker is shown
                // again instead of reusing it.
                client.signOut()
                signInLauncher.launch(client.signInIntent)
            }
            is CloseAction -> viewBinding.root.showErrorSnackbar(R.string.error_network)
            StatelessEventF -> findNavController().popMainFragment()
            is OptionalTextEvent -> viewBinding.root.showErrorSnackbar(event.text ?: getString(R.string.error_unexpected))
            else -> super.handleEvent(event)
        }
    }

    companion object { const val DEFAULT_VALUE = 0 }
}
