package app.firestore

import app.friends.FriendsDataSourceFirebase
import com.google.firebase.ktx.Firebase
import com.melmevio.shared.firebase.data.Reaction

// What the batch writes read of their sources.

/** The Firebase project the friends' data lives in. */
internal val FriendsDataSourceFirebase.firebase: Firebase
    get() = Firebase

/** The reaction under the id of the document at the path. */
internal fun Reaction.copy(path: String): Reaction = copy(id = path.substringAfterLast('/'))
