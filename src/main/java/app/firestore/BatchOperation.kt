/*
 * Packs three unrelated actions into one object whose untyped fields are read by position
 * according to kind: a load-error event delivered to a LoadListener, and two Firestore batch
 * writes, one for a friend's reaction and one for a custom QA entry's title. Each constructor
 * fixes kind and fills owner, ownerId, payload, extra and enabled in its own layout, and the batch
 * method casts the fields back using that same layout.
 */
package app.firestore

import app.events.HlsConfig
import app.firebase.EmailCredentialFactory
import app.friends.FriendsDataSourceFirebase
import app.media.LoadDetails
import app.media.MediaDetails
import app.qa.QAFirebaseDataSource
import app.util.FirestoreRefs
import app.writes.WriteOptions
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.Reaction
import java.io.IOException

/**
 * Fields are typed Any because each kind stores different values in them; enabled carries
 * updateFriend, multipleSelection or canceled depending on the constructor.
 */
class BatchOperation private constructor(
    val kind: Int,
    val owner: Any,
    val ownerId: Any,
    val payload: Any,
    val extra: Any,
    val enabled: Boolean
) : HlsConfig.Event<LoadListener>, com.google.firebase.firestore.i_2.a_2 {
    constructor(dataSource: FriendsDataSourceFirebase, ownerId: String, reaction: Reaction, updateFriend: Boolean, friendListItem: FriendListItem): this(
            1, dataSource, ownerId, reaction, friendListItem, updateFriend)
    constructor(dataSource: QAFirebaseDataSource, userId: String, id: String, title: String, multipleSelection: Boolean): this(2, dataSource, userId, id, title, multipleSelection)

    constructor(eventInfo: LoadListener.EventInfo, loadDetails: LoadDetails, mediaDetails: MediaDetails, error: IOException, canceled: Boolean) : this(0, eventInfo, loadDetails, mediaDetails, error, canceled)
    /**
     * Reads no fields, so onLoadError is called whatever the kind.
     */
    override fun invoke(listener: LoadListener) {
        listener.onLoadError()
    }

    override fun a(batch: com.google.firebase.firestore.i_2) {
        // Any kind other than 1 is read with the QA layout of the second constructor.
        if (kind != 1) {
            val qaDb = FirestoreRefs.documentAt(
                "/users/", ownerId as String, "/custom_QAs/", payload as String,
                EmailCredentialFactory.getFirestore((owner as QAFirebaseDataSource).app))
            val title = extra as String
            // A title of only spaces adds nothing to the batch.
            if (!title.isBlank()) {
                val multipleSelection = enabled
                batch.c(qaDb, batch.a.g.i(mapOf(
                    Pair("title", title),
                    Pair("multipleSelection", multipleSelection))))
            }
        } else{
            val dataSource = owner as FriendsDataSourceFirebase
            val ownerId = this.ownerId as String
            val reaction = payload as Reaction
            val updateFriend = enabled
            val item = extra as FriendListItem
            // Reaction path is entriesByUsers/{ownerId}/entries/{reaction.assignedId}/reactions,
            // followed by t() on that collection.
            val ref = EmailCredentialFactory.getFirestore(dataSource.firebase).a("entriesByUsers").u(ownerId).c("entries").u(reaction.assignedId).c("reactions").t()
            batch.b(ref, reaction.toMap(), WriteOptions.DEFAULT)
            if (updateFriend) {
                val docRef = EmailCredentialFactory.getFirestore(dataSource.firebase).a("rels").u(item.id)
                // The copy records ref's path, and the field key uses the reacting user's userID.
                val reaction2 = reaction.copy(path = ref.g())
                batch.d(docRef, "lastMealData.reactions.${reaction.userID}", reaction2.toMap())
            }
        }
    }


}
