/*
 * Reads the Google sign-in outcome from an activity result intent and passes a Firebase credential
 * and the account id to the view model; any exception other than cancellation is recorded and sent
 * on as a failed result.
 */
package app.signup

import android.content.Intent
import app.crash.CrashReporter
import com.google.firebase.auth.GoogleAuthProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.melmevio.android.ui.settings.signup.SignUpViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlin.coroutines.cancellation.CancellationException

class GoogleSignInResultCoroutine(
    private val intent: Intent?,
    private val model: SignUpViewModel
) {
    suspend fun execute() {
        try {
            val signedInAccount = GoogleSignIn.getSignedInAccountFromIntent(intent)
            // Google Sign In was successful, link the account with its credential
            val account = signedInAccount.getResult(ApiException::class.java)!!
            // A null id token or account id throws here and lands in the catch below.
            val credential = GoogleAuthProvider.getCredential(account.idToken!!, null)
            model.requestUser(credential, account.id!!)
        } catch (e: java.lang.Exception) {
            // Cancellation is rethrown rather than recorded, so the coroutine stops instead of
            // reporting a sign-in failure.
            if (e is CancellationException) throw e
            CrashReporter.getInstance().recordException(e)
            model.handleResponse(UserNetworkRequestResponse.Result(false))
        }
    }
}
