package app.comment.data

import com.google.firebase.firestore.DocumentSnapshot

// Only the primary reference is stored; secondary always stays null.
class FirestoreRefPair(val primary: DocumentSnapshot, secondary: DocumentSnapshot?) {
    val secondary: DocumentSnapshot? = null
}
