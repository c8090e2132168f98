/*
 * Starts Google sign-in from the sign-up fragment by building a client from the fragment's sign-in
 * options and launching its intent.
 */
package com.melmevio.android.ui.onboarding.compose.fragment

import com.google.android.gms.auth.api.signin.GoogleSignIn
import kotlin.jvm.internal.Lambda

internal class GoogleSignInLaunchLambda(private val fragment: SignUpFragment) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val signInOptions = fragment.signInOptions
        val googleSignInClient = GoogleSignIn.getClient(fragment.requireContext(), signInOptions)
        // Signing out first drops the cached account, so the account chooser appears again.
        googleSignInClient.signOut()
        fragment.signInLauncher.launch(googleSignInClient.signInIntent)
    }
}
