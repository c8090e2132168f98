package app.login.state

import com.melmevio.android.ui.onboarding.login.LoginFragment
import kotlinx.coroutines.delay

/**
 * Enables login button (delayed by one second)
 */
internal suspend fun enableLoginButtonCoroutine(fragment: LoginFragment) {
    // Suspends without blocking; if the caller is cancelled, the button stays disabled.
    delay(1000)
    fragment.signInButton.isEnabled = true
}
