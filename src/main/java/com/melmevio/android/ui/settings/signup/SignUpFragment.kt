/*
 * Shows the sign-up choices and starts Google or Facebook sign-in, passing each provider's result
 * to the view model through a coroutine helper. Google results come back through onActivityResult
 * under googleSignInRequestCode. Any other request code goes to callbackManager, which delivers
 * Facebook results to onSuccess, onCancel or onError once the fragment has registered itself with
 * LoginManager. View model events arrive in onEvent, which navigates, starts Facebook login or
 * shows error snackbars, while render shows or hides the loader overlay. A choice made on a screen
 * opened from here comes back as an Int in the back stack entry's saved state and is turned into
 * an event.
 */
package com.melmevio.android.ui.settings.signup

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import base.UiEvent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentSignUpBinding
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.OptionalTextEvent
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.signup.FacebookLoginSuccessCoroutine
import app.signup.GoogleSignInResultCoroutine
import app.signup.HiltSignUpBase
import app.signup.InvalidEmailState
import app.signup.PasswordMismatchState
import app.signup.SignUpFragmentDirections
import app.signup.SignUpUiState
import app.signup.SignUpResultState
import app.di2.showErrorSnackbar
import app.di2.showErrorSnackbarResource

class SignUpFragment : HiltSignUpBase<SignUpResultState, SignUpViewModel, FragmentSignUpBinding>(), FacebookCallback<LoginResult> {

    private lateinit var loader: LoaderOverlay

    /**
     * onActivityResult compares against this to pick the Google branch. It has to differ from
     * every request code Facebook login uses, or a Facebook result would be routed to Google.
     */
    val googleSignInRequestCode: Int by lazy {
        resources.getInteger(R.integer.request_google_sign_in)
    }

    /**
     * Asks for an ID token issued for the default_web_client_id server client and for the user's
     * email. It is built on first use, which needs the fragment to be attached.
     */
    val googleSignInOptions: GoogleSignInOptions by lazy {
        GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build()
    }

    /**
     * Being lazy keeps one instance, so the manager registered with LoginManager is the same one
     * that onActivityResult feeds results to.
     */
    private val callbackManager: CallbackManager? by lazy {
        CallbackManagerImpl()
    }

    private val loginManager: LoginManager by lazy {
        LoginManager.getInstance()
    }

    private val facebookPermissions: List<String> by lazy {
        listOf(
                "email",
                "public_profile"
        )
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSignUpBinding
        get() = FragmentSignUpBinding::inflate

    /**
     * ViewModelProvider(this) scopes the view model to this fragment rather than to its activity.
     */
    override fun createViewModel(): SignUpViewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)

    override fun onEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction -> findNavController().navigateUp()
            SignUpViewModel.SignUpRetried -> findNavController()
                    .navigateSafely(
                            SignUpFragmentDirections.actionSignUpToLogin(false)
                    )
            SignUpViewModel.SignUpCancelled -> findNavController()
                    .navigateSafely(SignUpFragmentDirections.actionSignUpFragmentToSignUpOtherOptionsFragment())
            SignUpViewModel.SignUpSubmitted -> findNavController()
                    .navigateSafely(SignUpFragmentDirections.actionSignUpFragmentToSignUpEmailFragment())
            SignUpViewModel.SignUpDismissed -> {
                // Registering before logging in means the result that onActivityResult forwards to
                // callbackManager reaches this fragment's FacebookCallback methods.
                loginManager.registerCallback(callbackManager, this)
                loginManager.logInWithReadPermissions(this, facebookPermissions)
            }
            SignUpViewModel.NavigateAfterSignUp -> findNavController().navigateUp()
            is OptionalTextEvent -> {
                // A null text falls back to the error_unexpected string.
                viewBinding.root.showErrorSnackbar(
                        event.text ?: getString(R.string.error_unexpected)
                )
            }
            is CloseAction -> {
                viewBinding.root.showErrorSnackbarResource(
                        R.string.error_network
                )
            }
            else -> super.onEvent(event)
        }
    }

    /**
     * States other than these two leave the loader as it is. loader is set in onViewCreated, so a
     * render before that would throw because the lateinit property is still unset.
     */
    override fun render(viewState: SignUpResultState) {
        when (viewState) {
            PasswordMismatchState -> {
                loader.hide()
            }
            InvalidEmailState -> {
                loader.show()
            }
        }
    }

    override fun onSuccess(result: LoginResult) {
        // The login result and the view model go to FacebookLoginSuccessCoroutine, which runs
        // through viewModel.execute.
        viewModel.execute { FacebookLoginSuccessCoroutine(result, viewModel).execute() }
    }

    override fun onCancel() {
        // A cancelled Facebook login needs no handling
    }

    override fun onError(facebookException: FacebookException) {
        // Facebook errors are posted as an OptionalTextEvent built with no arguments and shown
        // through onEvent's snackbar branch.
        viewModel.postEvent(
                OptionalTextEvent()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            googleSignInRequestCode -> {
                viewModel.execute { GoogleSignInResultCoroutine(data, viewModel).execute() }
            }
            else -> {
                // Facebook login results arrive here too and are passed on to the callback
                // registered in onEvent.
                callbackManager?.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loader = LoaderOverlay(
                viewBinding.loaderContainer,
                requireActivity()
        )

        viewBinding.apply {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }

            buttonSignIn.setOnClickListener {
                findNavController()
                        .navigateSafely(SignUpFragmentDirections.actionSignUpToLogin(false))
            }

            buttonSignupWithGoogle.setOnClickListener {
                // The Google sign-in activity's result returns to onActivityResult under
                // googleSignInRequestCode.
                startActivityForResult(
                        GoogleSignIn.getClient(requireActivity(), googleSignInOptions).signInIntent,
                        googleSignInRequestCode
                )
            }

            buttonOtherOptions.setOnClickListener {
                findNavController()
                        .navigateSafely(SignUpFragmentDirections.actionSignUpFragmentToSignUpOtherOptionsFragment())
            }
        }

        // Result handed back by a screen opened from here
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Int>(
                selectedItemIndexKey
        )?.also { savedStateHandle ->
            savedStateHandle.observe(
                    viewLifecycleOwner,
                    object : Observer<Int> {
                        override fun onChanged(result: Int) {
                            when (result) {
                                // 0 sends SignUpSubmitted, which onEvent handles by opening the
                                // email sign-up screen. 1 sends SignUpDismissed, which starts
                                // Facebook login. Any other value sends nothing but is still
                                // cleared.
                                0 -> viewModel.sendEvent(SignUpViewModel.SignUpSubmitted)
                                1 -> viewModel.sendEvent(SignUpViewModel.SignUpDismissed)
                            }
                            // Clearing the key keeps the stored value from being delivered again
                            // to a new observer after the view is recreated.
                            findNavController().currentBackStackEntry?.savedStateHandle?.remove<Int>(selectedItemIndexKey)
                            // The observer removes itself after the first value, so a stored
                            // result acts only once.
                            savedStateHandle.removeObserver(this)
                        }
                    }
            )
        }

    }

    override fun applyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.applyWindowInsets(insets)
        // Only the toolbar's top margin changes, and it is set to the system bars' top inset. For
        // a 63 px status bar the toolbar moves 63 px down while its other margins stay the same.
        // Nothing changes if its layout params are not MarginLayoutParams.
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).also { systemInsets ->
            (viewBinding.toolbar.layoutParams as? ViewGroup.MarginLayoutParams)?.also { marginParams ->
                marginParams.setMargins(
                        marginParams.leftMargin,
                        systemInsets.top,
                        marginParams.rightMargin,
                        marginParams.bottomMargin
                )
            }
        }
        return true
    }

    companion object {
        /**
         * The screen opened from here must write its Int result under this same key.
         */
        val selectedItemIndexKey by lazy {
            "selectedItemIndexKey"
        }
    }

}
