/*
 * After a one-second delay, re-enables the submit button and, if a back-press callback is set,
 * disables and unregisters it.
 */
package forgotpassword

import com.melmevio.android.ui.onboarding.forgotpassword.ForgotPasswordFragment
import kotlinx.coroutines.delay
import os.a_2

internal suspend fun enableButtonAfterDelay(fragment: ForgotPasswordFragment) {
    delay(1000)
    fragment.submitButton().isEnabled = true
    fragment.onBackPressedCallback?.let {
        a_2.a.f("Callback removed")
        it.isEnabled = false
        it.remove()
    }
}
