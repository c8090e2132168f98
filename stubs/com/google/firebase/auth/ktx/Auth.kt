// Stand-in for the Firebase Auth Kotlin extensions (firebase-auth-ktx, not served by the
// registry): the auth service as a property of the Firebase entry point.
package com.google.firebase.auth.ktx

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.ktx.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
