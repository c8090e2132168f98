/*
 * Concatenates the four strings in order without adding separators, so the parts must carry their
 * own slashes: "/users/", "u1", "/custom_QAs/", "q1" gives "/users/u1/custom_QAs/q1".
 */
package app.util

import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.FirebaseFirestore

object FirestoreRefs {
    /** The document at the path joined from its parts, such as "/users/", uid, "/custom_QAs/", id. */
    fun documentAt(root: String, id: String, collection: String, documentId: String, firestore: FirebaseFirestore): DocumentReference =
        firestore.document(root + id + collection + documentId)
}
