package app.onboarding.base

import app.onboarding2.LogGoogleAccountCreated
import app.reminder.navigateSafely
import com.melmevio.android.ui.onboarding.compose.fragment.SignUpFragment
import w4.f_2

class SignUpFragmentToggleLambda(
    private val fragment: SignUpFragment,
) : (Boolean) -> Unit {
    override fun invoke(isChecked: Boolean) {
        // Only stores the action; nothing runs until continueAction is invoked.
        SignUpFragment.getSignUpViewModel(fragment).continueAction.value = if (isChecked) {
            {
                fragment.onboardingViewModel.showDialog()
            }
        } else {
            {
                val viewModel = fragment.onboardingViewModel
                // The account-created event is launched before navigating, not after.
                viewModel.launch(LogGoogleAccountCreated(viewModel, null))
                val navController = f_2.b(fragment)
                // Navigates without an invite code.
                val directions = SignUpFragmentDirections.ActionSignUpFragmentToSubscribeFragment(null)
                navigateSafely(navController, directions)
            }
        }
    }
}
