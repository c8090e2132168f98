/*
 * Boolean callback for a sign-up fragment whose every call replaces the view model's pending
 * action. A checked value queues showing the onboarding dialog; an unchecked value queues logging
 * a Google account creation through the view model's launch, then navigating to the subscribe
 * screen with no invite code.
 */
package app.onboarding.base

import androidx.navigation.fragment.findNavController
import app.onboarding2.logOnboardingAccountCreatedWithGoogle
import app.reminder.navigateSafely
import navigation.navigateSafely
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpFragment

class SignUpFragmentToggleLambda(
    private val fragment: SignUpFragment,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Only stores the action; nothing runs until the fragment runs the pending action.
        fragment.signUpViewModel.pendingAction.value = if (isChecked) {
            {
                fragment.getOnboardingViewModel().showDialog()
            }
        } else {
            {
                val viewModel = fragment.getOnboardingViewModel()
                viewModel.launch { logOnboardingAccountCreatedWithGoogle(viewModel) }
                val navController = fragment.findNavController()
                val directions = SignUpFragmentDirections.ActionSignUpFragmentToSubscribeFragment(null)
                navigateSafely(navController, directions)
            }
        }
    }
}
