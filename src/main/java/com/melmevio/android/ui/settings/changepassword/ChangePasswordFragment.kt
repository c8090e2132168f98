/*
 * Shows the change-password screen for ChangePasswordViewModel, turning its two states (Idle and
 * Saving) into loader visibility and its one-off events into field errors, messages and
 * navigation. onViewCreated wires the button and toolbar listeners and creates the loader overlay.
 * renderState and onEvent both use that loader, so they rely on onViewCreated having run first.
 * Any event this class does not match goes to the base fragment.
 */
package com.melmevio.android.ui.settings.changepassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentChangePasswordBinding
import app.ui.InvalidPassword
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.changepassword.ChangePasswordClickListener
import app.changepassword.ChangePasswordFragmentDirections
import app.changepassword.ChangePasswordState
import app.changepassword.HiltChangePasswordFragment
import app.changepassword.Idle
import app.changepassword.Saving
import app.changepassword.showErrorDelayedContinuation
import app.changepassword.showInfoDelayedContinuation
import app.reminder.hideKeyboard
import app.reminder.navigateSafely
import base.UiEvent
import kotlinx.coroutines.delay

@Suppress("TooManyFunctions")
class ChangePasswordFragment(
) : HiltChangePasswordFragment<ChangePasswordState, ChangePasswordViewModel, FragmentChangePasswordBinding>() {

    /**
     * Assigned only in onViewCreated, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loader: LoaderOverlay

    override fun createViewModel(): ChangePasswordViewModel {
        // Scoped to this fragment, so the same view model instance is returned again after a
        // configuration change.
        return ViewModelProvider(this)[ChangePasswordViewModel::class.java]
    }

    override fun renderState(viewState: ChangePasswordState) {
        when (viewState) {
            Idle -> {
                loader.hide()
            }
            // Clears all three field errors before showing the loader, so errors from an earlier
            // failed attempt do not stay visible while saving.
            Saving -> {
                viewBinding.currentPassword.editText?.hideKeyboard()

                viewBinding.currentPassword.error = null
                viewBinding.password.error = null
                viewBinding.passwordAgain.error = null

                loader.show()
            }
        }
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChangePasswordBinding
        get() = FragmentChangePasswordBinding::inflate

    override fun onEvent(event: UiEvent) {
        when (event) {
            is NavigateBackAction -> {
                findNavController().popBackStack()
            }
            is ChangePasswordViewModel.InvalidCurrentPassword -> {
                viewBinding.currentPassword.error = getString(R.string.login_password_invalid)
                viewBinding.password.error = null
                viewBinding.passwordAgain.error = null
            }
            is InvalidPassword -> {
                viewBinding.currentPassword.error = null
                viewBinding.password.error = getString(R.string.login_password_invalid)
                viewBinding.passwordAgain.error = null
            }
            is ChangePasswordViewModel.InvalidPasswordAgain -> {
                viewBinding.currentPassword.error = null
                viewBinding.password.error = null
                viewBinding.passwordAgain.error = getString(R.string.login_password_invalid)
            }
            is ChangePasswordViewModel.PasswordsNotMatch -> {
                viewBinding.currentPassword.error = null
                viewBinding.password.error = null
                viewBinding.passwordAgain.error = getString(R.string.passwords_not_match_error)
            }
            // The two coroutines start together. The message shows while the second one waits 1500
            // ms and then pops the screen. launchWhenStarted pauses both while the view is below
            // STARTED, and the view lifecycle scope cancels them when the view is destroyed.
            ChangePasswordViewModel.PasswordChanged -> {
                loader.hide()

                val message = getString(R.string.password_changed_successfully)
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    showInfoDelayedContinuation(message)
                }

                // Leave the screen once the success message has been visible for a moment
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    delay(1500L)

                    findNavController().popBackStack()
                }
            }
            is ChangePasswordViewModel.ShowError -> {
                loader.hide()

                // A ShowError created without a message falls back to the generic unexpected-error
                // text.
                val message = event.message ?: getString(R.string.error_unexpected)
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    showErrorDelayedContinuation(message)
                }
            }
            ChangePasswordViewModel.ForgotPasswordRequested -> {
                // navigateSafely is used here rather than calling navigate directly on the
                // controller.
                findNavController().navigateSafely(
                    ChangePasswordFragmentDirections
                        .actionChangePasswordFragmentToForgotPasswordFragment(
                            email = ""
                        )
                )
            }
            else -> super.onEvent(event)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // All three listeners share one class and differ only by the integer, so
        // ChangePasswordClickListener decides what each integer does. Changing a number here
        // changes which action that control triggers.
        viewBinding.buttonForgotPassword.setOnClickListener(ChangePasswordClickListener(this, 1))
        viewBinding.buttonSave.setOnClickListener(ChangePasswordClickListener(this, 0))
        viewBinding.toolbar.setNavigationOnClickListener(ChangePasswordClickListener(this, 2))

        // The loader is built only after the binding exists, because it takes the loader container
        // and toolbar views from it.
        loader = LoaderOverlay(viewBinding.loaderContainer, activity, viewBinding.toolbar)
    }

    override fun isLightStatusBar(): Boolean = true

    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)

        // Only the top system-bar inset is applied, so the content starts below the status bar.
        val insetBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        viewBinding.root.updatePadding(top = insetBars.top)

        return false
    }

    companion object {
        const val ZERO_VALUE = 0
    }
}
