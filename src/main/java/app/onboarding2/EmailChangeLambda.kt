package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.fragment.SignUpEmailViewModel

/**
 * The callback lambda that stores the entered text in the view model's password state
 */
fun EmailChangeLambda(viewModel: SignUpEmailViewModel, it: String) {
    // Replaces the whole value on each change; an empty string stores empty.
    viewModel.password.value = it
}
