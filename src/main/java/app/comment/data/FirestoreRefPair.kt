package app.comment.data

import com.google.firebase.firestore.b_2

// Only the primary reference is stored; secondary always stays null.
internal class FirestoreRefPair(val primary: b_2, secondary: b_2?) {
    val secondary: b_2? = null
}
