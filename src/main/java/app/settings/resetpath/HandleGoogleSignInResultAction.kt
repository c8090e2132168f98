/*
 * Reads the Google sign-in result intent and re-authenticates the reset flow with its ID token.
 * Any failure is recorded and reported as a failed result.
 */
package app.settings.resetpath

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.melmevio.android.ui.settings.resetpath.ResetPathViewModel
import app.crash.CrashReporter
import com.google.firebase.auth.GoogleAuthProvider
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import kotlin.coroutines.cancellation.CancellationException

suspend fun HandleGoogleSignInResultAction(
    intent: Intent?,
    model: ResetPathViewModel,
) {
    try {
        // getResult throws ApiException on a failed sign-in. The !! operators throw when the
        // account or its idToken is null, and the catch below handles both cases.
        val token = GoogleSignIn.getSignedInAccountFromIntent(intent)
            .getResult(ApiException::class.java)!!.idToken

        model.reAuthenticateAndReset(GoogleAuthProvider.getCredential(token!!, null))
    } catch (e: Exception) {
        // Cancellation is rethrown so that coroutine cancellation still propagates.
        if (e is CancellationException) throw e
        CrashReporter.getInstance().recordException(e)
        model.handleResult(UserNetworkRequestResponse.Result(false))
    }
}
