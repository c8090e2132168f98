package forgotpassword

import androidx.navigation.fragment.findNavController
import com.melmevio.android.ui.onboarding.forgotpassword.ForgotPasswordFragment
import kotlinx.coroutines.delay

/**
* Keep the success visible for a fixed delay before navigating.
*/
internal suspend fun showSuccessCoroutine(fragment: ForgotPasswordFragment) {
    // delay is cancellable, so cancelling the caller's scope skips the navigation.
    delay(1500)
    fragment.findNavController().popBackStack()
}
