/*
 * Text-change handler for the friend code field that caps input at eight characters and, once
 * exactly eight are present, stores the code and starts loading the friend.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel

class OnboardingCodeInput(
    private val codeState: MutableState<String>,
    private val viewModel: OnboardingViewModel,
) : (String) -> Unit {
    override fun invoke(value: String) {
        // Truncating before storing keeps longer pasted text from exceeding the limit.
        val limited = value.take(8)
        codeState.value = limited
        if (limited.length == 8) {
            viewModel.setFriendCode(limited)
            viewModel.loadFriend()
        }
    }
}
