/*
 * Builds the screen where the user confirms their identity by password, Apple, Facebook or Google
 * before a reset. The view model pushes states into renderState, which shows or hides each sign-in
 * group, and events into onEvent, which navigates or shows snackbars. Facebook callbacks and
 * activity results are wrapped in actions and handed to the view model through launchRequest.
 * onViewCreated must run before any state is rendered, because it creates the loader that
 * renderState uses.
 */
package com.melmevio.android.ui.settings.resetpath

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentResetPathBinding
import app.di2.EntryUtils
import app.reminder.navigateSafely
import navigation.navigateSafely
import app.settings.di.SettingsObserver
import app.ui.CloseAction
import app.ui.FacebookErrorEvent
import app.ui.InvalidPasswordEvent
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.settings.resetpath.FacebookLoginSuccessAction
import app.settings.resetpath.HandleGoogleSignInResultAction
import app.settings.resetpath.Idle
import app.settings.resetpath.Loading
import app.settings.resetpath.OptionsLoaded
import app.settings.resetpath.ResetPathClickListener
import app.settings.resetpath.ResetPathFragmentDirections
import app.settings.resetpath.ResetPathHiltBaseFragment
import app.settings.resetpath.ResetPathState
import base.UiEvent
import kotlinx.coroutines.delay

class ResetPathFragment : ResetPathHiltBaseFragment<ResetPathState, ResetPathViewModel, FragmentResetPathBinding>(), FacebookCallback<LoginResult> {

    /**
     * Read lazily because resources are only reachable once the fragment is attached;
     * onActivityResult compares incoming request codes against this value.
     */
    val googleSignInRequestCode by lazy {
        resources.getInteger(R.integer.request_google_sign_in)
    }

    /**
     * Created on first access and kept for the fragment's life; onActivityResult forwards every
     * non-Google result to it.
     */
    val callbackManager: CallbackManager? by lazy {
        CallbackManager.Factory.create()
    }

    val loginManager by lazy { LoginManager.getInstance() }
    val readPermissions by lazy { listOf("email", "public_profile") }
    /**
     * Assigned in onViewCreated; any renderState call before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loader: LoaderOverlay

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentResetPathBinding
        get() = FragmentResetPathBinding::inflate

    /**
     * Scoped to this fragment, so the same view model instance survives configuration changes.
     */
    override fun createViewModel(): ResetPathViewModel =
        ViewModelProvider(this).get(ResetPathViewModel::class.java)

    /**
     * Facebook success path: the result is wrapped in an action that the view model runs as a
     * request.
     */
    override fun onSuccess(result: LoginResult) {
        val viewModel = viewModel as ResetPathViewModel
        // The login result and the view model travel together in the action, which runs inside
        // launchRequest.
        viewModel.launchRequest {
            FacebookLoginSuccessAction(
                result,
                viewModel
            )
        }
    }

    /**
     * A Facebook failure becomes an event on the view model instead of being shown here directly.
     */
    override fun onError(error: FacebookException) {
        (viewModel as ResetPathViewModel).dispatch(FacebookErrorEvent)
    }

    override fun onEvent(event: UiEvent) {
        // Events not matched below fall through to the base class handler.
        when (event) {
            is NavigateBackAction -> findNavController().popBackStack()
            is ResetPathViewModel.Idle -> findNavController().navigateSafely(
                ResetPathFragmentDirections.actionResetPathFragmentToForgotPasswordFragment(
                    ""
                )
            )

            is ResetPathViewModel.ResetSucceeded -> {
                EntryUtils.showSnackbar(requireView(), getString(R.string.path_reset_success))

                // Leave the screen a second after the success message is shown.
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    // launchWhenStarted suspends the wait while the view is stopped, and it is
                    // cancelled with the view lifecycle, so the pop never runs on a destroyed
                    // view.
                    delay(1000)
                    findNavController().popBackStack()
                }
            }

            is ResetPathViewModel.ShowError -> {
                EntryUtils.showErrorSnackbar(
                    requireView(),
                    message = event.message ?: getString(R.string.error_unexpected)
                )
            }

            is CloseAction -> {
                EntryUtils.showErrorSnackbar(
                    requireView(),
                    getString(R.string.error_network)
                )
            }

            is InvalidPasswordEvent -> {
                // The field error stays until the next Loading state clears it.
                viewBinding.currentPassword.error = getString(R.string.login_password_invalid)
            }

            else -> super.onEvent(event)
        }
    }

    /**
     * Loading clears any earlier password error before showing the loader, so a retry starts
     * clean; Idle and OptionsLoaded both hide it.
     */
    override fun renderState(viewState: ResetPathState) {
        when (viewState) {
            is Loading -> {
                viewBinding.currentPassword.error = null
                loader.show()
            }

            Idle -> loader.hide()

            is OptionsLoaded -> {
                loader.hide()
                // Each sign-in group has its own flag, and GONE also removes the space it takes.
                // For example, isEmailEnabled false with isGoogleEnabled true hides the password
                // field and both password buttons but shows the Google divider, description and
                // button.
                val visibility = if (viewState.isEmailEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                listOf(
                    viewBinding.passwordDivider,
                    viewBinding.passwordDescription,
                    viewBinding.currentPassword,
                    viewBinding.buttonReset,
                    viewBinding.buttonForgotPassword
                ).forEach { it.visibility = visibility }

                val appleVisibility = if (viewState.isAppleEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                listOf(
                    viewBinding.appleDivider,
                    viewBinding.appleDescription,
                    viewBinding.buttonSigninWithApple
                ).forEach { it.visibility = appleVisibility }

                val facebookVisibility = if (viewState.isFacebookEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                listOf(
                    viewBinding.facebookDivider,
                    viewBinding.facebookDescription,
                    viewBinding.buttonSigninWithFacebook
                ).forEach { it.visibility = facebookVisibility }

                val googleVisibility = if (viewState.isGoogleEnabled) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                listOf(
                    viewBinding.googleDivider,
                    viewBinding.googleDescription,
                    viewBinding.buttonSigninWithGoogle
                ).forEach { it.visibility = googleVisibility }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the Google request code reaches the view model, with the Intent that may be null;
        // resultCode is not passed along. Every other code goes to the Facebook callback manager.
        if (requestCode == googleSignInRequestCode) {
            val viewModel = viewModel as ResetPathViewModel
            viewModel.launchRequest {
                HandleGoogleSignInResultAction(data, viewModel)
            }
        } else {
            callbackManager?.onActivityResult(
                requestCode,
                resultCode,
                data
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewModel as ResetPathViewModel).optionsLiveData.observe(
            viewLifecycleOwner,
            SettingsObserver.RESET_PATH_OBSERVER
        )

        // Built here because the binding and the attached activity are both available only after
        // the view exists.
        loader = LoaderOverlay(viewBinding.loaderContainer, requireActivity(), viewBinding.toolbar)

        // Every control shares one listener type, and a distinct integer tells which view was
        // tapped: 0 is the toolbar navigation, 1 forgot password, 2 reset, 3 Google, 4 Facebook.
        viewBinding.toolbar.setNavigationOnClickListener(ResetPathClickListener(this, 0))
        viewBinding.buttonForgotPassword.setOnClickListener(ResetPathClickListener(this, 1))
        viewBinding.buttonReset.setOnClickListener(ResetPathClickListener(this, 2))
        viewBinding.buttonSigninWithGoogle.setOnClickListener(ResetPathClickListener(this, 3))
        viewBinding.buttonSigninWithFacebook.setOnClickListener(ResetPathClickListener(this, 4))
    }

    /**
     * Applies only the top system-bar inset to the root's top margin and always returns true.
     */
    override fun applyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.applyWindowInsets(insets)
        val barsInsets = insets.getInsets(
            WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.systemBars()
        )
        (viewBinding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Left, right and bottom margins are kept as they are. A 24px status bar gives a 24px
            // top margin.
            setMargins(leftMargin, barsInsets.top, rightMargin, bottomMargin)
        }

        return true
    }

    /**
     * A cancelled Facebook login dispatches nothing to the view model.
     */
    override fun onCancel() {}

    /**
     * Always reports true.
     */
    fun handlesWindowInsets(): Boolean = true

    companion object {
        const val INITIAL_STATE = 0
    }
}
