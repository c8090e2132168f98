// Stand-in for the Firestore Kotlin extensions (firebase-firestore-ktx, not served by the
// registry): the database as a property of the Firebase entry point.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
