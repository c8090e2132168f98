/*
 * Drives the password-reset screen. The email field is prefilled from the navigation argument, and
 * a button tap hands the field's text to ForgotPasswordViewModel. The view model answers in two
 * ways: render receives LoadingStarted and LoadingFinished to lock and unlock the screen, and
 * onUiEvent turns one-off events into a field error, delayed snackbars or navigating up. While a
 * request runs, a back callback registered on the activity dispatcher is kept in backCallback. It
 * is removed on LoadingFinished or in onDestroyView. Window insets pad the root and lift the
 * button above the keyboard.
 */
package com.melmevio.android.ui.onboarding.forgotpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.UiEvent
import logging.AppLogger
import app.mealdetail.SearchEditorActionListener
import app.reminder.hideKeyboard
import app.di2.showErrorSnackbar
import app.di2.showSnackbar
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.LocalInput
import app.ui.MessageEvent
import app.ui.NavigateBackAction
import com.google.android.material.textfield.TextInputLayout
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentForgotPasswordBinding
import app.ui.InsetsFragment
import forgotpassword.ForgotPasswordEvent
import forgotpassword.ForgotPasswordFragmentArgs
import forgotpassword.LoadingFinished
import forgotpassword.LoadingStarted
import kotlinx.coroutines.delay

class ForgotPasswordFragment : InsetsFragment<ForgotPasswordEvent, ForgotPasswordViewModel, FragmentForgotPasswordBinding>() {

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentForgotPasswordBinding =
        FragmentForgotPasswordBinding::inflate

    override fun createViewModel(): ForgotPasswordViewModel =
        ViewModelProvider(this).get(ForgotPasswordViewModel::class.java)

    /**
     * Holds the callback registered for LoadingStarted and stays null until the first request
     * starts.
     */
    var backCallback: OnBackPressedCallback? = null

    override fun onDestroyView() {
        super.onDestroyView()
        backCallback?.remove()
    }

    private val args: ForgotPasswordFragmentArgs by navArgs()

    private val email: TextInputLayout
        get() = binding.email

    /**
     * Created in onViewCreated, so render and consumeInsets must not touch it before then, or the
     * lateinit access throws.
     */
    private lateinit var loader: LoaderOverlay

    private val forgotPasswordButton: View
        get() = binding.buttonForgotPassword

    /** The button under the name the delayed re-enable reads. */
    val submitButton: View
        get() = forgotPasswordButton

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = LoaderOverlay(binding.loaderContainer)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }
        email.editText?.setText(args.email, TextView.BufferType.EDITABLE)
        email.editText?.setOnEditorActionListener(SearchEditorActionListener(this))
        // The button does no checking here; the view model validates the text and may answer with
        // LocalInput instead of starting a request.
        forgotPasswordButton.setOnClickListener { restorePassword() }
    }

    override fun onUiEvent(event: UiEvent) {
        when (event) {
            is LocalInput -> {
                // LocalInput arrives when the email is blank or fails the address pattern, and no
                // request was sent.
                email.error = getString(R.string.login_email_invalid)
            }
            is ForgotPasswordViewModel.PasswordResetSuccess -> {
                requireView().showSnackbar(getString(R.string.success_user_password_reset))
                // Navigation waits 500 ms after the snackbar is shown, and runs only while the
                // view lifecycle is at least started.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(500)
                    onBackPressed()
                }
            }
            is ForgotPasswordViewModel.PasswordResetError -> {
                // A refusal that the request itself reports shows an info-styled snackbar, not the
                // error one.
                requireView().showInfoDelayed(getString(R.string.error_user_password_reset))
            }
            is CloseAction -> {
                requireView().showErrorDelayed(getString(R.string.error_network))
            }
            is MessageEvent -> {
                requireView().showErrorDelayed(event.text)
            }
            is NavigateBackAction -> {
                onBackPressed()
            }
        }
    }

    override fun render(viewState: ForgotPasswordEvent) {
        when (viewState) {
            LoadingStarted -> {
                val dispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
                // Swallows back presses while the request is running
                backCallback = dispatcher.addCallback(viewLifecycleOwner) {}
                AppLogger.log("Callback added")
                email.hideKeyboard()
                // Disabling the button keeps a second tap from starting another request while one
                // is loading.
                forgotPasswordButton.isEnabled = false
                loader.show()
                email.error = null
            }
            LoadingFinished -> {
                loader.hide()
                // The back callback removal and the re-enable run only once the view is started.
                // If LoadingFinished arrives while stopped, back presses stay swallowed and the
                // button stays disabled until the view is started again.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    backCallback?.remove()
                    forgotPasswordButton.isEnabled = true
                }
            }
        }
    }

    override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
        super.consumeInsets(insets)
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())
        // Each call changes only the named side, so the two calls do not undo each other.
        binding.root.updatePadding(top = systemInsets.top)
        binding.root.updatePadding(bottom = navigationInsets.bottom)
        if (imeInsets.bottom == 0) {
            forgotPasswordButton.animate().translationY(0f)
        } else {
            // For example, an IME bottom inset of 900 and a system bottom inset of 120 give 780,
            // so the button slides up 780 px. When the keyboard closes, an IME bottom of 0 slides
            // it back.
            val diff = (imeInsets.bottom - systemInsets.bottom).toFloat()
            forgotPasswordButton.animate().translationY(-diff)
        }
        return false
    }

    private fun restorePassword() {
        // A missing EditText or text yields null, which the view model treats as invalid input.
        viewModel.collectForRestoringPassword(email.editText?.text?.toString())
    }

    private fun View.showErrorDelayed(message: String) {
        // Shown after one second and only while started; lifecycleScope cancels the wait if the
        // view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(1000)
            showErrorSnackbar(message)
        }
    }

    private fun View.showInfoDelayed(message: String) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(1000)
            showSnackbar(message)
        }
    }

    private fun onBackPressed() {
        // Shared by the toolbar, the success path and NavigateBackAction.
        findNavController().navigateUp()
    }

    companion object { const val DEFAULT_INDEX = 0 }
}
