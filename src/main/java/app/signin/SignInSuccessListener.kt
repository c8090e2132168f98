/*
 * Success callback that hands the auth result and the reauthenticate flag to the login coroutine.
 */
package app.signin

import app.login.state.appleLoginSuccessCoroutine
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.AuthResult
import com.melmevio.android.ui.onboarding.login.LoginFragment

/**
 * Receives the result of sign-in with Apple and logs the user in with it.
 */
class SignInSuccessListener(private val fragment: LoginFragment) : OnSuccessListener<AuthResult> {
    override fun onSuccess(result: AuthResult) {
        // The view model and arguments are read when the result arrives, not when the listener is
        // built.
        val model = fragment.viewModel
        model.launch { appleLoginSuccessCoroutine(model, result, fragment.loginArgs.reauthenticate) }
    }
}
