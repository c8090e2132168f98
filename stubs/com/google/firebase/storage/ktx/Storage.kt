// Stand-in for the Firebase Storage Kotlin extensions (firebase-storage-ktx, not served by the
// registry): the store as a property of the Firebase entry point.
package com.google.firebase.storage.ktx

import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.FirebaseStorage

val Firebase.storage: FirebaseStorage
    get() = FirebaseStorage.getInstance()
