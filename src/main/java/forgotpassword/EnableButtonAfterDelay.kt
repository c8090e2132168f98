package forgotpassword

import com.melmevio.android.ui.onboarding.forgotpassword.ForgotPasswordFragment
import kotlinx.coroutines.delay
import logging.AppLogger

internal suspend fun enableButtonAfterDelay(fragment: ForgotPasswordFragment) {
    // After one second, submit is enabled again and the back callback is disabled and removed.
    delay(1000)
    fragment.submitButton.isEnabled = true
    fragment.backCallback?.let {
        AppLogger.log("Callback removed")
        it.isEnabled = false
        it.remove()
    }
}
