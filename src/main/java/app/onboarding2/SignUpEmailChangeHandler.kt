/*
 * A string callback that writes each input into the view model's password value.
 */
package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel

class SignUpEmailChangeHandler(private val viewModel: SignUpEmailViewModel) : (String) -> Unit {
    override fun invoke(input: String) {
        viewModel.password.value = input
    }
}
