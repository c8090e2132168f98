/*
 * Lets the user link or unlink the single sign-in method named by the navigation argument. The
 * view model pushes screen states into render, which shows the controls for that provider. It
 * sends one-off events into onEvent, which shows field errors or snackbars, or navigates. Email
 * actions and every unlink go straight to the view model. Google and Facebook links first run
 * their own sign-in flows, whose results come back through onActivityResult and the
 * FacebookCallback methods before reaching the view model. onViewCreated assigns the loader that
 * render relies on, then either restores re-authentication state from the back stack entry or
 * starts with setProvider.
 */
package com.melmevio.android.ui.settings.linkauthprovider

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.OAuthProvider
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.LoginProvider
import app.ui.CloseAction
import app.ui.InvalidEmailEvent
import app.ui.InvalidPasswordEvent
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import events.NeedsReauth
import app.ui.OptionalTextEvent
import base.UiEvent
import com.melmevio.android.databinding.FragmentLinkAuthProviderBinding
import app.welrarex.LoadingState
import app.welrarex.WelraRexNoProvider
import app.welrarex.WelraRexProviderFragmentArgs
import app.welrarex.WelraRexProviderFragmentBase
import app.welrarex.WelraRexProviderFragmentDirections
import app.welrarex.WelraRexState
import app.welrarex.LinkedState
import app.welrarex.UnlinkedState
import listeners.ClickListeners
import app.reminder.navigateSafely
import app.di2.showErrorSnack
import app.di2.showErrorText
import app.di2.showSnack

class WelraRexProviderFragment : WelraRexProviderFragmentBase<WelraRexState, WelraRexProviderViewModel, FragmentLinkAuthProviderBinding>(), FacebookCallback<LoginResult> {

  /**
   * onActivityResult compares incoming request codes with this resource value to pick out Google
   * sign-in results; every other code goes to the Facebook callback manager.
   */
  val requestGoogleSignInCode by lazy {
    resources.getInteger(R.integer.request_google_sign_in)
  }

  /**
   * The same options build the client for the sign-in intent and for signOut in onEvent, so both
   * calls target an identically configured client.
   */
  val googleSignInOptions by lazy {
    GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestIdToken(getString(R.string.default_web_client_id))
      .requestEmail()
      .build()
  }

  /**
   * Created on first use and registered with the login manager on each Facebook link click;
   * onActivityResult forwards non-Google results to it, and it then calls onSuccess, onError or
   * onCancel.
   */
  val activityResultHandler: CallbackManager? by lazy {
    CallbackManager.Factory.create()
  }
  val facebookLoginManager by lazy { LoginManager.getInstance() }
  val facebookPermissions by lazy { listOf("email", "public_profile") }

  /**
   * Built once on first access, with an OAuth provider id and two scopes.
   */
  val appleProviderParams by lazy {
    val builder = OAuthProvider.newBuilder("apple.com")
    val scopes = listOf("email", "name")
    // Request access to the user's name and email.
    builder.setScopes(scopes)
    builder.build()
  }

  val args: WelraRexProviderFragmentArgs by navArgs()

  /**
   * Only the provider field of the navigation arguments is read through this property.
   */
  val loginProvider: WelraRexProviderFragmentArgs
    get() = args

  /**
   * Assigned in onViewCreated; render calls show and hide on it, so render must not run before
   * then or Kotlin throws for the uninitialized property.
   */
  lateinit var loader: LoaderOverlay

  /**
   * The getter builds a new list from binding on each call; render hides all eleven views before
   * revealing those for the current state.
   */
  val allViews: List<View>
    get() = with(binding) {
      listOf(
        email,
        password,
        passwordAgain,
        buttonLinkApple,
        buttonLinkEmail,
        buttonLinkFacebook,
        buttonLinkGoogle,
        buttonUnlinkEmail,
        buttonUnlinkApple,
        buttonUnlinkFacebook,
        buttonUnlinkGoogle,
      )
    }

  /**
   * The three text fields whose errors are cleared together, so at most one field error shows
   * after each validation event.
   */
  val inputLayouts: List<TextInputLayout>
    get() = with(binding) {
      listOf(
        email,
        password,
        passwordAgain,
      )
    }

  override fun onCancel() {
    // A cancelled Facebook login needs no handling
  }

  /**
   * Loading only shows the overlay and clears errors, leaving visibility as it was. Linked and
   * Unlinked hide everything, set the description, then reveal one group. For example,
   * UnlinkedState with EMAIL reveals email, password, passwordAgain and buttonLinkEmail, four of
   * the eleven views.
   */
  override fun render(viewState: WelraRexState) {
    when (viewState) {
      LoadingState -> {
        loader.show()
        inputLayouts.forEach {
          it.error = null
        }
      }
      is LinkedState -> {
        val provider = viewState.provider
        loader.hide()
        allViews.forEach {
          it.isVisible = false
        }
        binding.description.text = when (provider) {
          LoginProvider.EMAIL -> getText(R.string.label_unlink_email_description)
          LoginProvider.APPLE -> getText(R.string.label_unlink_apple_description)
          LoginProvider.FACEBOOK -> getText(R.string.label_link_facebook_description)
          LoginProvider.GOOGLE -> getText(R.string.label_unlink_google_description)
          LoginProvider.UNKNOWN -> TODO()
        }
        when (provider) {
          LoginProvider.EMAIL -> {
            binding.buttonUnlinkEmail.isVisible = true
            // Once email is linked, the three fields are emptied, so the entered email and
            // passwords do not stay in the hidden inputs.
            inputLayouts.forEach {
              it.editText?.text = null
            }
          }
          LoginProvider.APPLE -> binding.buttonUnlinkApple.isVisible = true
          LoginProvider.FACEBOOK -> binding.buttonUnlinkFacebook.isVisible = true
          LoginProvider.GOOGLE -> binding.buttonUnlinkGoogle.isVisible = true
          LoginProvider.UNKNOWN -> TODO()
        }
      }
      // Hides the loader but keeps whichever controls the previous state left visible.
      WelraRexNoProvider -> loader.hide()
      is UnlinkedState -> {
        val provider = viewState.provider
        loader.hide()
        allViews.forEach {
          it.isVisible = false
        }
        binding.description.text = when (provider) {
          LoginProvider.EMAIL -> getText(R.string.label_link_email_description)
          LoginProvider.APPLE -> getText(R.string.label_link_apple_description)
          LoginProvider.FACEBOOK -> getText(R.string.label_link_facebook_description)
          LoginProvider.GOOGLE -> getText(R.string.label_link_google_description)
          LoginProvider.UNKNOWN -> TODO()
        }
        when (provider) {
          LoginProvider.EMAIL -> {
            binding.email.isVisible = true
            binding.password.isVisible = true
            binding.passwordAgain.isVisible = true
            binding.buttonLinkEmail.isVisible = true
          }
          LoginProvider.APPLE -> binding.buttonLinkApple.isVisible = true
          LoginProvider.FACEBOOK -> binding.buttonLinkFacebook.isVisible = true
          LoginProvider.GOOGLE -> binding.buttonLinkGoogle.isVisible = true
          LoginProvider.UNKNOWN -> TODO()
        }
      }
    }
  }

  /**
   * Events not matched here fall through to the base class handler.
   */
  override fun onEvent(event: UiEvent) {
    when (event) {
      is NavigateBackAction -> findNavController().navigateUp()
      is NeedsReauth -> {
        // Opens the login screen in re-authentication mode; onViewCreated later checks the back
        // stack entry for a re-authentication key to decide how to restore.
        findNavController().navigateSafely(
          WelraRexProviderFragmentDirections.actionWelraRexProviderFragmentToLoginFragment(
            reauthenticate = true
          )
        )
      }
      is CloseAction -> {
        binding.root.showErrorSnack(R.string.error_network)
      }
      is OptionalTextEvent -> {
        // On the Google screen, the Google client is signed out after an error, so the account
        // that failed is not kept signed in. This is skipped when the fragment has no context.
        if (loginProvider.provider === LoginProvider.GOOGLE) {
          context?.let {
            GoogleSignIn.getClient(it, googleSignInOptions).signOut()
          }
        }

        binding.root.showErrorText(
          this@WelraRexProviderFragment.run {
            // A null event text falls back to the generic unexpected-error string.
            event.text ?: getString(R.string.error_unexpected)
          }
        )
      }
      is WelraRexProviderViewModel.NavigateBack -> {
        // This event sets the password-mismatch message on the repeat field after clearing the
        // other errors.
        inputLayouts.forEach { it.error = null }
        binding.passwordAgain.error = getString(R.string.passwords_not_match_error)
      }
      is WelraRexProviderViewModel.InvalidRepeatPassword -> {
        inputLayouts.forEach { it.error = null }
        binding.passwordAgain.error = getString(R.string.login_password_invalid)
      }
      is InvalidPasswordEvent -> {
        inputLayouts.forEach { it.error = null }
        binding.password.error = getString(R.string.login_password_invalid)
      }
      is InvalidEmailEvent -> {
        inputLayouts.forEach { it.error = null }
        binding.email.error = getString(R.string.login_email_invalid)
      }
      is WelraRexProviderViewModel.LinkedNavigation -> {
        // LinkedNavigation reports unlinking success, and LinkedEvent below reports linking
        // success.
        binding.root.showSnack(R.string.unlinking_success)
      }
      is WelraRexProviderViewModel.LinkedEvent -> {
        binding.root.showSnack(R.string.linking_success)
      }
      else -> super.onEvent(event)
    }
  }

  override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLinkAuthProviderBinding =
    FragmentLinkAuthProviderBinding::inflate

  /**
   * The view model is scoped to this fragment, so it is kept across configuration changes but not
   * shared with other screens.
   */
  override fun createViewModel(): WelraRexProviderViewModel =
    ViewModelProvider(this).get(WelraRexProviderViewModel::class.java)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Created before any click handler or view model call below can trigger a render.
    loader = LoaderOverlay(binding.loaderContainer, requireActivity(), binding.toolbar)
    // The toolbar title depends only on the navigation argument, not on the current linked state.
    binding.toolbar.title = when (loginProvider.provider) {
      LoginProvider.EMAIL -> getText(R.string.label_link_email)
      LoginProvider.APPLE -> getText(R.string.label_link_apple)
      LoginProvider.FACEBOOK -> getText(R.string.label_link_facebook)
      LoginProvider.GOOGLE -> getText(R.string.label_link_google)
      LoginProvider.UNKNOWN -> TODO()
    }

    binding.toolbar.setNavigationOnClickListener {
      findNavController().navigateUp()
    }

    // The three fields' text goes in unchecked, as null when a layout has no edit text; this
    // fragment does no validation.
    binding.buttonLinkEmail.setOnClickListener {
      (viewModel as WelraRexProviderViewModel).linkEmail(
        email = binding.email.editText?.text?.toString(),
        password = binding.password.editText?.text?.toString(),
        repeatPassword = binding.passwordAgain.editText?.text?.toString()
      )
    }

    binding.buttonUnlinkEmail.setOnClickListener {
      (viewModel as WelraRexProviderViewModel).unlinkProvider(loginProvider.provider)
    }

    // Apple linking uses a shared listener object rather than a call into the view model.
    binding.buttonLinkApple.setOnClickListener(ClickListeners.LINK_APPLE)

    binding.buttonUnlinkApple.setOnClickListener {
      (viewModel as WelraRexProviderViewModel).unlinkProvider(loginProvider.provider)
    }

    binding.buttonLinkGoogle.setOnClickListener {
      // The Google result returns through onActivityResult under requestGoogleSignInCode.
      startActivityForResult(
        GoogleSignIn.getClient(requireContext(), googleSignInOptions).signInIntent,
        requestGoogleSignInCode
      )
    }

    binding.buttonUnlinkGoogle.setOnClickListener {
      (viewModel as WelraRexProviderViewModel).unlinkProvider(loginProvider.provider)
    }

    binding.buttonLinkFacebook.setOnClickListener {
      // Registering on every click makes this fragment the callback for the current login attempt.
      // Logging out first means the login flow starts without an existing Facebook session.
      facebookLoginManager.registerCallback(activityResultHandler, this)
      // Logout before making login in fb account
      facebookLoginManager.logOut()
      // Manually open default facebook login
      facebookLoginManager.logInWithReadPermissions(
        this,
        facebookPermissions
      )
    }

    binding.buttonUnlinkFacebook.setOnClickListener {
      (viewModel as WelraRexProviderViewModel).unlinkProvider(loginProvider.provider)
    }

    // If the current back stack entry's saved state has the reAuthenticateStarted key, the view
    // model restores from that handle; otherwise it starts fresh with the navigation provider.
    val backStackEntry = findNavController().currentBackStackEntry
    val wasReAuthenticateStarted =
      backStackEntry?.savedStateHandle?.contains("reAuthenticateStarted") == true
    if (wasReAuthenticateStarted) {
      findNavController().currentBackStackEntry?.savedStateHandle?.let {
        (viewModel as WelraRexProviderViewModel).restoreReAuthState(
          savedStateHandle = it,
          provider = loginProvider.provider
        )
      }
    } else {
      (viewModel as WelraRexProviderViewModel).setProvider(
        provider = loginProvider.provider
      )
    }
  }

  override fun isLightStatusBar() = true

  /**
   * Only the top system bar inset becomes padding, keeping the toolbar below the status bar. The
   * other edges are left unpadded.
   */
  override fun onApplyWindowInsets(insets: WindowInsetsCompat): kotlin.Boolean {
    super.onApplyWindowInsets(insets)
    val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
    binding.root.updatePadding(
      top = systemBars.top
    )
    return false
  }

  /**
   * Google results are matched by request code. Every other result is forwarded to the Facebook
   * callback manager, which ignores codes it does not own.
   */
  override fun onActivityResult(requestCode: kotlin.Int, resultCode: kotlin.Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == requestGoogleSignInCode) {
      (viewModel as WelraRexProviderViewModel).googleSignInResult(
        data = data
      )
    } else {
      activityResultHandler?.onActivityResult(requestCode, resultCode, data)
    }
  }

  override fun onSuccess(result: LoginResult) {
    (viewModel as WelraRexProviderViewModel).facebookLoginSuccess(
      result = result
    )
  }

  /**
   * The event is built with no arguments; when its text is null, onEvent shows the generic
   * unexpected-error message instead.
   */
  override fun onError(error: FacebookException) {
    (viewModel as WelraRexProviderViewModel).sendEvent(OptionalTextEvent())
  }
}
