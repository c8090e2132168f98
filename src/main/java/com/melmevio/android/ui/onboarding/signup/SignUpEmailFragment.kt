/*
 * Email sign-up screen: it reads the email and both password fields and passes them, with the
 * onboarding user from the navigation arguments, to onSignUpPressed. It then reacts to what
 * SignUpEmailViewModel reports. The view model's state only toggles the loading overlay. Its
 * events put one error on a field, show a snackbar, go back, or pop to the main fragment on
 * success. The window insets keep the content and the submit button clear of the keyboard.
 */
package com.melmevio.android.ui.onboarding.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.UiEvent
import com.google.android.material.textfield.TextInputLayout
import com.melmevio.android.R
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.OptionalTextEvent
import app.ui.StatelessEventA
import app.ui.StatelessEventF
import app.ui.StatelessEventH
import dagger.hilt.android.AndroidEntryPoint
import com.melmevio.android.databinding.FragmentSignUpEmailBinding
import kotlinx.coroutines.launch
import app.reminder.popMainFragment
import navigation.popMainFragment
import app.onboarding.signup.HiltSignUpEmailFragment
import app.onboarding.signup.SignUpEmailFragmentArgs
import app.onboarding.signup.SignUpEmailValidationError
import app.onboarding.signup.onSignUpPressed
import app.di2.showErrorSnackbar
import app.di2.showErrorSnackbarResource

@AndroidEntryPoint
class SignUpEmailFragment : HiltSignUpEmailFragment<SignUpEmailValidationError, SignUpEmailViewModel, FragmentSignUpEmailBinding>() {

    /**
     * Navigation arguments; only onboardingUser is read, and it is sent with every sign-up
     * attempt.
     */
    private val viewModelDelegate by navArgs<SignUpEmailFragmentArgs>()
    /**
     * Assigned in onViewCreated; renderState reads it, so no state may be rendered before that
     * assignment.
     */
    private lateinit var loader: LoaderOverlay

    override fun createViewModel(): SignUpEmailViewModel =
        ViewModelProvider(this).get(SignUpEmailViewModel::class.java)

    override fun isLightStatusBar(): Boolean = true

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpEmailBinding =
        FragmentSignUpEmailBinding::inflate

    /**
     * EmptyField is the idle state and MismatchedField the busy one, as
     * SignUpEmailViewModel.signUp sets them around its network request, so the overlay covers the
     * screen while the request runs.
     */
    override fun renderState(viewState: SignUpEmailValidationError) {
        when (viewState) {
            SignUpEmailValidationError.EmptyField -> loader.hide()
            SignUpEmailValidationError.MismatchedField -> loader.show()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        loader = LoaderOverlay(viewBinding.loaderContainer, requireActivity())

        viewBinding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        viewBinding.name.isVisible = false

        viewBinding.fab.setOnClickListener {
            // ViewModelProvider returns the instance already stored for this fragment, so each
            // click reaches the same view model rather than a new one.
            val viewModel = createViewModel() as SignUpEmailViewModel
            viewLifecycleOwner.lifecycleScope.launch {
                // Tied to the view lifecycle, so the request is cancelled if the view is
                // destroyed. A layout without an EditText yields the string "null", not an empty
                // string. The fields are checked before the account is created.
                onSignUpPressed(
                    viewModel,
                    viewBinding.email.editText?.text.toString(),
                    viewBinding.password.editText?.text.toString(),
                    viewBinding.passwordAgain.editText?.text.toString(),
                    viewModelDelegate.onboardingUser,
                )
            }
        }
    }

    /**
     * CloseAction arrives when account creation returns an empty response, StatelessEventF when it
     * succeeds and OptionalTextEvent when it fails; a null text falls back to the generic
     * unexpected error message.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction -> findNavController().navigateUp()
            is CloseAction -> viewBinding.root.showErrorSnackbar(R.string.error_network)
            is StatelessEventH -> {
                // Every field error branch clears all three layouts first, so only the latest
                // error is shown.
                inputLayouts.forEach { it?.error = null }
                viewBinding.email.error = getString(R.string.login_email_invalid)
            }
            is StatelessEventA -> {
                inputLayouts.forEach { it?.error = null }
                viewBinding.password.error = getString(R.string.login_password_invalid)
            }
            is SignUpEmailViewModel.PasswordInvalidEvent -> {
                inputLayouts.forEach { it?.error = null }
                viewBinding.passwordAgain.error =
                    getString(R.string.login_password_invalid)
            }
            is SignUpEmailViewModel.PasswordsMismatchEvent -> {
                inputLayouts.forEach { it?.error = null }
                viewBinding.passwordAgain.error =
                    getString(R.string.passwords_not_match_error)
            }
            StatelessEventF -> findNavController().popMainFragment()
            is OptionalTextEvent -> viewBinding.root.showErrorSnackbar(event.text ?: getString(R.string.error_unexpected))
            else -> super.handleEvent(event)
        }
    }

    /**
     * Pads the root by the status bar's top inset and the content by the keyboard height, so the
     * form ends above the keyboard instead of under it.
     */
    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        viewBinding.root
            .updatePadding(top = statusBarInsets.top)

        viewBinding.content
            .updatePadding(bottom = imeInsets.bottom)

        // Keep the button above the keyboard while it is shown
        if (imeInsets.bottom == 0) {
            viewBinding.fab.animate().translationY(0f)
        } else {
            // The system bars' bottom inset is subtracted so the button moves only by the part of
            // the keyboard above them: a keyboard inset of 900 px with a 120 px bar inset moves it
            // up by 780 px.
            viewBinding
                .fab
                .animate()
                .translationY((-(imeInsets.bottom - statusBarInsets.bottom)).toFloat())
        }

        return false
    }

    /**
     * Built anew from the current binding on every read, so it must only be used while the view
     * exists.
     */
    val inputLayouts: List<TextInputLayout>
        get() =
            listOf(
                viewBinding.email,
                viewBinding.password,
                viewBinding.passwordAgain,
            )

    companion object { const val DEFAULT_VALUE = 0 }
}
