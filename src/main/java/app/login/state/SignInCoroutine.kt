/*
 * Validates the email first and then the password, sending one invalid-input event and returning
 * at the first failure. Only when both pass does it set the started state, run the login on the IO
 * dispatcher, turn the response into one event and then set the complete state.
 */
package app.login.state

import com.melmevio.android.ui.onboarding.login.LoginViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import app.ui.CloseAction
import app.ui.InvalidEmailEvent
import app.ui.InvalidPasswordEvent
import app.ui.OptionalTextEvent
import app.ui.LoginSuccessEvent
import androidx.core.util.PatternsCompat

/**
 * Sign in with email and password. Emit event based on result
 */
suspend fun LoginViewModel.signIn(
    email: String?,
    password: String?,
    rememberMe: Boolean,
) {
    val emailIsValid = !email.isNullOrBlank() && PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
    if (!emailIsValid) {
        sendEvent(InvalidEmailEvent) // Email not valid
        return
    }

    // The length is counted after trimming, so "  abc12  " gives "abc12" (5 characters) and fails,
    // although the untrimmed text is what gets sent.
    val passwordIsValid = !password.isNullOrBlank() && password.trim().length >= 6
    if (!passwordIsValid) {
        sendEvent(InvalidPasswordEvent) //Password not valid
        return
    }

    setState(ActionStartedState)

    val result = withContext(DispatcherProvider.io) {
        // The !! calls here cannot fail, because both checks above reject null.
        loginRepository.loginWithEmail(
            email!!,
            password!!,
            rememberMe
        )
    }

    sendEvent(result.let { c ->
        when (c) {
            is UserNetworkRequestResponse.Result -> {
                // A failed result sends its error code inside an OptionalTextEvent.
                when (c.success) {
                    true -> LoginSuccessEvent // Signed in successfully
                    else -> {
                        OptionalTextEvent(c.errorCode) // Error signing in
                    }
                }
            }
            is UserNetworkRequestResponse.Empty -> {
                // No response received
                CloseAction
            }
        }
    })
    // Reached only after the result's event has been sent; the invalid-input returns above set
    // neither state.
    setState(ActionCompleteState)
}
