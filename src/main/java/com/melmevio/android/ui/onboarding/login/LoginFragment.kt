/*
 * Runs the login screen by drawing LoginState values from LoginViewModel and reacting to one-time
 * UiEvents that it sends. ActionStartedState shows a loader and locks input, and
 * ActionCompleteState hides the loader and sets the click listeners. Facebook results come in
 * through the FacebookCallback methods and Google results through onActivityResult, and both pass
 * to coroutines launched on the view model together with the reauthenticate navigation argument.
 * In reauthentication mode, onViewCreated first stores a failed result in the previous back stack
 * entry. A later LoginSuccessEvent replaces it with a successful one and pops. loader is assigned
 * in onViewCreated and used by renderState, so rendering depends on that order.
 */
package com.melmevio.android.ui.onboarding.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.login.state.ActionCompleteState
import app.login.state.ActionStartedState
import app.login.state.BaseHiltFragment
import app.login.state.enableLoginButtonCoroutine
import app.login.state.facebookLoginSuccessCoroutine
import app.login.state.handleGoogleSignInCoroutine
import app.login.state.loadLinkedProvidersCoroutine
import app.login.state.LoginClickListener
import app.login.state.LoginFragmentArgs
import app.login.state.LoginFragmentDirections
import app.login.state.LoginProviders
import app.login.state.LoginState
import app.login.state.showErrorDelayedCoroutine
import app.mealdetail.SearchEditorActionListener
import app.reminder.hideKeyboard
import app.reminder.navigateSafely
import app.di2.showErrorSnackbarResource
import app.ui.AuthErrorEvent
import app.ui.CloseAction
import app.ui.FacebookErrorEvent
import app.ui.InvalidEmailEvent
import app.ui.InvalidPasswordEvent
import app.ui.LoaderOverlay
import app.ui.LoginSuccessEvent
import app.ui.NavigateBackAction
import app.ui.SignInErrorEvent
import app.ui.OptionalTextEvent
import base.UiEvent
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.firebase.auth.OAuthProvider
import com.melmevio.android.BuildConfig
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentLoginBinding
import com.melmevio.android.ui.onboarding.compose.OnboardingActivity
import com.melmevio.shared.firebase.data.LoginProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay

@AndroidEntryPoint
class LoginFragment : BaseHiltFragment<LoginState,LoginViewModel,FragmentLoginBinding>(), FacebookCallback<LoginResult> {
    /**
     * Created in onViewCreated around binding.loaderContainer, and shown or hidden only from
     * renderState.
     */
    private lateinit var loader: LoaderOverlay

    override fun onCancel() {
    }

    /**
     * Pads the root below the system bars and above the navigation bar, then moves the sign-in
     * button to match the keyboard.
     */
    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        val systemBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val navBarInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())
        val imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime())

        // Set the root container's padding to the top inset to push content below the system bars.
        binding.root.setPadding(
            binding.root.paddingLeft,
            systemBarInsets.top,
            binding.root.paddingRight,
            binding.root.paddingBottom
        )

        // Set the root container's bottom padding to the nav bar height.
        binding.root.setPadding(
            binding.root.paddingLeft,
            binding.root.paddingTop,
            binding.root.paddingRight,
            navBarInsets.bottom
        )

        // Animate the signin button to sit directly above the keyboard.
        if (imeInsets.bottom == 0) {
            signInButton.animate().translationY(0f)
        } else {
            // The IME inset includes the system bar, so that part is taken off. For example, an
            // IME bottom of 900 and a system bar bottom of 48 give 852, and the button moves up
            // 852 px.
            val diff = imeInsets.bottom - systemBarInsets.bottom
            signInButton.animate().translationY(-diff.toFloat())
        }

        return false
    }

    /**
     * Facebook success callback, which hands the result and the reauthenticate flag to
     * facebookLoginSuccessCoroutine through the view model's launch.
     */
    override fun onSuccess(result: LoginResult) {
        val model = viewModel as LoginViewModel
        model.launch{facebookLoginSuccessCoroutine(
            result,
            model,
            loginArgs.reauthenticate
        )}
    }

    /**
     * handleEvent turns FacebookErrorEvent into the delayed email-not-found snackbar.
     */
    override fun onError(error: FacebookException) {
        viewModel.sendEvent(FacebookErrorEvent)
    }

    /**
     * Its reauthenticate flag decides whether a successful login moves forward in the app or
     * returns a result to the previous screen.
     */
    val loginArgs by navArgs<LoginFragmentArgs>()

    /**
     * Read from a resource integer; onActivityResult uses it to tell Google results apart from all
     * other activity results.
     */
    val googleSignInRequestCode by lazy {
        resources.getInteger(R.integer.request_google_sign_in)
    }

    /**
     * Created on first use, and receives every activity result whose request code is not the
     * Google one.
     */
    private val callbackManager: CallbackManager? by lazy {
        CallbackManager.Factory.create()
    }

    private val facebookLoginManager by lazy {
        LoginManager.getInstance()
    }

    private val facebookPermissions by lazy {
        listOf("email", "public_profile")
    }

    /**
     * Built on first access, as an Apple OAuth provider that asks for the email and name scopes.
     */
    val appleSignInOptions by lazy {
        OAuthProvider.newBuilder("apple.com").run {
            val scopes = listOf("email", "name")
            setScopes(scopes)
            build()
        }
    }

    /**
     * Does nothing when the fragment has no view, because of view?.let.
     */
    private fun showEmailNotFound() {
        view?.let { showErrorDelayed(it, R.string.login_email_not_found) }
    }
    override fun handleEvent(event: UiEvent) {
        when (event) {
            is CloseAction -> view?.let { showErrorDelayed(it, R.string.error_network) }
            is InvalidEmailEvent -> {
                // Clears the password error so that only one field is flagged at a time;
                // InvalidPasswordEvent does the same the other way round.
                passwordInput.error = null
                emailInput.error = getString(R.string.login_email_invalid)
            }
            is LoginSuccessEvent -> {
                if (!loginArgs.reauthenticate) {
                    val navController = findNavController()
                    // Removes everything up to and including signUpFragment. It returns false when
                    // that destination is not on the back stack, for example when login was opened
                    // directly.
                    val popBackStack = navController.popBackStack(R.id.signUpFragment, true)
                    if (!popBackStack) {
                        val activity = activity
                        if (activity is OnboardingActivity) {
                            // Inside onboarding, the activity's view model decides what follows;
                            // in any other host it navigates to the main screen.
                            activity.viewModel.onLoginSuccess()
                        } else {
                            navController.navigateSafely(
                                ActionOnlyNavDirections(R.id.action_loginFragment_to_mainFragment)
                            )
                        }
                    }
                } else {
                    val navController = findNavController()
                    // Overwrites the result seeded as false in onViewCreated, marking
                    // reauthentication as succeeded for the screen below.
                    navController.previousBackStackEntry?.savedStateHandle?.apply {
                        set("reAuthenticateStarted", true)
                        set("reAuthenticateResult", true)
                    }
                    navController.popBackStack()
                }
            }
            is InvalidPasswordEvent -> {
                emailInput.error = null
                passwordInput.error = getString(R.string.login_password_invalid)
            }
            is FacebookErrorEvent -> showEmailNotFound().run{}
            is LoginViewModel.ForgotPasswordEvent -> {
                val navController = findNavController()
                // Passes the typed email on to pre-fill the forgot-password screen, or an empty
                // string if the field has no edit text.
                val email = emailInput.editText?.text?.toString() ?: ""
                navController.navigateSafely(
                    LoginFragmentDirections.actionToForgotPassword(email)
                )
            }
            is NavigateBackAction -> findNavController().popBackStack()
            is OptionalTextEvent -> {
                // Only non-release builds with an error code show the code in the message; a null
                // code or a release build shows the generic email-not-found text.
                if (event.text != null && BuildConfig.BUILD_TYPE != "release") {
                    viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                        showErrorDelayedCoroutine(
                            view = binding.root,
                            error = getString(
                                R.string.login_email_not_found_code, event.text
                            )
                        )
                    }
                } else {
                    showErrorDelayed(binding.root, R.string.login_email_not_found)
                }
            }
            is SignInErrorEvent -> showEmailNotFound().run{}
            is AuthErrorEvent -> showEmailNotFound().run{}
        }
    }

    override fun createViewModel(): LoginViewModel =
        ViewModelProvider(this).get(LoginViewModel::class.java)

    /**
     * The same listeners are set again on every ActionCompleteState, replacing the earlier ones on
     * each view.
     */
    override fun renderState(viewState: LoginState) {
        when (viewState) {
            is ActionStartedState -> {
                // Hides the keyboard, clears both field errors and disables sign-in while the
                // action runs.
                loader.show()
                signInButton.hideKeyboard()
                emailInput.error = null
                passwordInput.error = null
                signInButton.isEnabled = false
            }
            is ActionCompleteState -> {
                loader.hide()

                passwordInput.editText?.setOnEditorActionListener(
                    SearchEditorActionListener(this)
                )

                // Each button gets a LoginClickListener with its own index, from 0 to 4.
                binding.buttonForgotPassword.setOnClickListener(
                    LoginClickListener(this, 0)
                )

                binding.buttonSigninWithApple.setOnClickListener(
                    LoginClickListener(this, 1)
                )
                binding.buttonSigninWithGoogle.setOnClickListener(
                    LoginClickListener(this, 2)
                )
                signInButton.setOnClickListener(
                    LoginClickListener(this, 3)
                )
                binding.toolbar.setNavigationOnClickListener(
                    LoginClickListener(this, 4)
                )
                // Runs only while the view lifecycle is at least started, and stops when the view
                // is destroyed.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    enableLoginButtonCoroutine(this@LoginFragment)
                }
            }
            is LoginProviders -> {
                // The providers end the load: when they came before the screen observed its state,
                // the completed state they replaced was never shown, so its listeners are set here.
                renderState(ActionCompleteState)
                // The email field and the sign-in button both follow EMAIL. For example, providers
                // {GOOGLE} hide both of them and the Apple button, and show the Google button.
                binding.emailGroup.isVisible = viewState.providers.contains(LoginProvider.EMAIL)
                binding.buttonSignin.isVisible = viewState.providers.contains(LoginProvider.EMAIL)
                binding.buttonSigninWithGoogle.isVisible = viewState.providers.contains(LoginProvider.GOOGLE)
                binding.buttonSigninWithApple.isVisible = viewState.providers.contains(LoginProvider.APPLE)

            }
        }
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding
    = FragmentLoginBinding::inflate

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Google results go to handleGoogleSignInCoroutine with the returned intent, which may be
        // null, and the reauthenticate flag.
        if (requestCode == googleSignInRequestCode) {
            val model = viewModel as LoginViewModel
            model.launch{handleGoogleSignInCoroutine(
                model,
                data,
                loginArgs.reauthenticate
            )}
        } else {
            callbackManager?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loader = LoaderOverlay(
            binding.loaderContainer,
            requireActivity()
        )

        // In reauthentication mode, loads the linked providers so that renderState can show only
        // those sign-in options.
        if (loginArgs.reauthenticate) {
            val model = viewModel as LoginViewModel
            model.launch{loadLinkedProvidersCoroutine(model)}
            // Seeds a failed result, so leaving without logging in reports reauthentication as not
            // done to the screen below.
            findNavController().previousBackStackEntry?.savedStateHandle?.apply {
                set("reAuthenticateStarted", true)
                set("reAuthenticateResult", false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Waits 1000 ms before showing the snackbar. Because it uses launchWhenStarted, the wait is
     * suspended while the view is stopped and dropped when the view is destroyed.
     */
    private fun showErrorDelayed(view: View, resourceId: Int) {
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            delay(1000)
            view.showErrorSnackbarResource(resourceId)
        }
    }

    /**
     * Reads through binding on each access, so these getters are valid only while the view exists.
     */
    val emailInput
        get() = binding.email

    val passwordInput
        get() = binding.password

    val signInButton
        get() = binding.buttonSignin

    companion object { const val DEFAULT_INDEX = 0 }
}
