/*
 * Hosts an email sign-up form and turns view-model events into field errors, snackbars or
 * navigation. Each field-error event first clears all four input layouts, so at most one field
 * shows an error afterwards. renderState shows or hides a loader overlay, and applyWindowInsets
 * pads the layout for system bars and the keyboard and lifts the FAB above the keyboard. The
 * loader is created in onViewCreated, so state rendering depends on that having run.
 */
package com.melmevio.android.ui.settings.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.UiEvent
import com.melmevio.android.databinding.FragmentSignUpEmailBinding
import com.google.android.material.textfield.TextInputLayout
import com.melmevio.android.R
import app.ui.CloseAction
import app.ui.InvalidEmailEvent
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.OptionalTextEvent
import app.ui.InvalidPasswordEvent
import app.signup.HiltSignUpEmailBase
import app.signup.SignUpUiState
import app.signup.SignUpEmailClickListener
import app.signup.SignUpUiEvent
import app.di2.showErrorSnackbar
import app.di2.showErrorSnackbarResource

class SignUpEmailFragment : HiltSignUpEmailBase<SignUpUiEvent, SignUpEmailViewModel, FragmentSignUpEmailBinding>() {

    /**
     * Assigned in onViewCreated. A renderState call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loader: LoaderOverlay

    /**
     * Events that match no branch are handed to the base class.
     */
    override fun onEvent(event: UiEvent) {
        when (event) {
            is SignUpEmailViewModel.NameEvent -> (viewBinding as FragmentSignUpEmailBinding).nameInput.setText(event.name, TextView.BufferType.EDITABLE)
            // Both this branch and the NavigateNextEvent branch match a single instance by
            // equality, not by type.
            NavigateBackAction -> findNavController().popBackStack()
            is CloseAction -> (viewBinding as FragmentSignUpEmailBinding).root.showErrorSnackbarResource(R.string.error_network)
            is SignUpEmailViewModel.NavigateBackEvent -> {
                inputLayouts().forEach { it.error = null }
                (viewBinding as FragmentSignUpEmailBinding).name.error = getString(R.string.edit_profile_name_invalid)
            }
            is InvalidEmailEvent -> {
                inputLayouts().forEach { it.error = null }
                (viewBinding as FragmentSignUpEmailBinding).email.error = getString(R.string.login_email_invalid)
            }
            is InvalidPasswordEvent -> {
                inputLayouts().forEach { it.error = null }
                (viewBinding as FragmentSignUpEmailBinding).password.error = getString(R.string.login_password_invalid)
            }
            is SignUpEmailViewModel.NavigateHomeEvent -> {
                inputLayouts().forEach { it.error = null }
                (viewBinding as FragmentSignUpEmailBinding).passwordAgain.error = getString(R.string.login_password_invalid)
            }
            is SignUpEmailViewModel.ShowErrorEvent -> {
                inputLayouts().forEach { it.error = null }
                (viewBinding as FragmentSignUpEmailBinding).passwordAgain.error = getString(R.string.passwords_not_match_error)
            }
            // The inclusive flag also removes signUpFragment, so navigation lands on whatever was
            // beneath it.
            SignUpEmailViewModel.NavigateNextEvent -> findNavController().popBackStack(R.id.signUpFragment, true)
            is OptionalTextEvent -> (viewBinding as FragmentSignUpEmailBinding).root.showErrorSnackbar(event.text ?: getString(R.string.error_unexpected))
            else -> super.onEvent(event)
        }
    }

    // region Base Fragment Abstract Realisations
    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpEmailBinding = FragmentSignUpEmailBinding::inflate

    override fun isLightStatusBar(): Boolean = true

    override fun applyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.applyWindowInsets(insets)
        // Despite the name, this holds the systemBars insets, which include the navigation bar's
        // bottom inset.
        val statusBar = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val ime = insets.getInsets(WindowInsetsCompat.Type.ime())
        (viewBinding as FragmentSignUpEmailBinding).root.apply {
            // Only the top padding is replaced; the left, right and bottom values are kept.
            setPadding(paddingLeft, statusBar.top, paddingRight, paddingBottom)
        }
        (viewBinding as FragmentSignUpEmailBinding).content.apply {
            updatePadding(bottom = ime.bottom)
        }
        // With the keyboard hidden, the FAB returns to its rest position. Otherwise it moves up by
        // the keyboard height minus the bottom bar. For example, ime.bottom 800 and a 48 bottom
        // bar give translationY -752.
        if (ime.bottom == 0) {
            (viewBinding as FragmentSignUpEmailBinding).fab.animate().translationY(0f)
        } else {
            (viewBinding as FragmentSignUpEmailBinding).fab.animate().translationY((-(ime.bottom - statusBar.bottom)).toFloat())
        }
        return false
    }

    override fun renderState(viewState: SignUpUiEvent) {
        when (viewState) {
            // ShowNameError hides the loader and ShowPasswordError shows it. No other states are
            // handled here.
            SignUpUiEvent.ShowNameError -> loader.hide()
            SignUpUiEvent.ShowPasswordError -> loader.show()
        }
    }

    /**
     * Passing the fragment scopes the view model to this fragment, not to the activity.
     */
    override fun createViewModel(): SignUpEmailViewModel = ViewModelProvider(this)[SignUpEmailViewModel::class.java]

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The overlay is attached to loaderContainer and must exist before renderState first runs.
        loader = LoaderOverlay((viewBinding as FragmentSignUpEmailBinding).loaderContainer, requireActivity())
        (viewBinding as FragmentSignUpEmailBinding).toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // Values follow the inputLayouts order: name, email, password, passwordAgain.
        (viewBinding as FragmentSignUpEmailBinding).fab.setOnClickListener(SignUpEmailClickListener(this, 1))
        (viewModel as SignUpEmailViewModel).nameLiveData.observe(viewLifecycleOwner) { }
    }
    // endregion

    fun inputLayouts(): List<TextInputLayout> = listOf((viewBinding as FragmentSignUpEmailBinding).name, (viewBinding as FragmentSignUpEmailBinding).email, (viewBinding as FragmentSignUpEmailBinding).password, (viewBinding as FragmentSignUpEmailBinding).passwordAgain)

    companion object { const val DEFAULT_FLAGS = 0 }
}
