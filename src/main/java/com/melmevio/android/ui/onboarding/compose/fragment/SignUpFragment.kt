/*
 * Builds the sign-up screen as a Compose view and connects it to Google sign-in and a queue that
 * holds one action at a time. The fragment holds the sign-in options and the result launcher, and
 * passes itself to SignUpScaffoldContent so the content can reach them and both view models.
 * Before the view is built, FetchFreeTrialDays runs to completion against the onboarding model
 * shared by the activity. After that, a collector tied to the view lifecycle runs each action
 * posted to SignUpViewModel and then clears it.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.auth.SignInResultCallback
import app.formatting.MessageFormatter
import app.onboarding.base.SignUpFragmentBase
import app.onboarding2.FetchFreeTrialDays
import app.ui.theme.AppSurface
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.melmevio.android.R
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@AndroidEntryPoint
class SignUpFragment : SignUpFragmentBase() {

    /**
     * Hilt fills this field by injection; because it is lateinit, reading it before injection
     * throws.
     */
    @Inject lateinit var analyticsLogger: MessageFormatter
    /**
     * This model is scoped to the activity, so other fragments in the same activity get the same
     * instance.
     */
    private val onboardingViewModelLazy: OnboardingViewModel by activityViewModels()

    private val signUpViewModelLazy: SignUpViewModel by viewModels()
    val signUpViewModel: SignUpViewModel get() = signUpViewModelLazy

    /**
     * This is lazy because getString needs an attached fragment; the options are built on first
     * access.
     */
    val signInOptions: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
    }

    /**
     * This is registered as a field initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires; results go to SignInResultCallback.
     */
    val signInLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        SignInResultCallback(this)
    )

    fun getOnboardingViewModel(): OnboardingViewModel = onboardingViewModelLazy

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // runBlocking holds onCreateView until the block returns.
        runBlocking { FetchFreeTrialDays(getOnboardingViewModel()) }

        // Run each pending action from the view model once, then clear it
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                signUpViewModelLazy.pendingAction.filterNotNull().collectLatest { action ->
                    action()
                    // Resetting to null stops the StateFlow from replaying the same action when
                    // collection restarts on the next move to STARTED.
                    signUpViewModelLazy.pendingAction.value = null
                }
            }
        }

        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                AppSurface.ThemedContent {
                    SignUpScaffoldContent(this@SignUpFragment)()
                }
            }
        }
    }
}
