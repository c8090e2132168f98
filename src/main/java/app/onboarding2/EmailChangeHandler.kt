/*
 * Text-change callback that writes each new value straight into the view model's displayName
 * state.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

class EmailChangeHandler(private val viewModel: OnboardingViewModel):(String) -> Unit{
    override fun invoke(newValue: String) {
        viewModel.displayName.value = newValue
    }

}
