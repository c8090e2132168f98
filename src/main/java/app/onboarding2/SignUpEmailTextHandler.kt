/*
 * Text-change callback that writes each new value straight into the sign-up view model's email
 * state.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel

internal class SignUpEmailTextHandler(
    private val viewModel: SignUpEmailViewModel
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        viewModel.email.value = value
    }
}
