/*
 * Firestore-backed QA storage behind EntryRepository. Reads are callbackFlows that wrap
 * FirestoreQueryHelper listeners on defaultQAs or users/{uid}/custom_QAs and send a freshly parsed
 * list or item on every snapshot. Writes are batch objects passed to app.firestore.runBatch. Most
 * operations get the user id from withUserLet: with no id given and no signed-in user, writes do
 * nothing and user-scoped flows stay open without emitting. Suspend writes such as reordering,
 * creating and adding answers first take the current first emission of a read flow with
 * firstOrNull, then build the batch from it.
 */
package app.qa

import app.crash.CrashReporter
import app.creation.EntryRepositoryItemCreatedData
import app.firestore2.FirestoreQueryHelper
import logging.AppLogger
import app.mealdetail.compose.entryFormFromMap
import app.model.QA
import app.model.QAElement
import app.mutations.EntryRepositoryMutationOpsNew
import app.rename.EntryRepositoryNotificationBatch
import app.text.EmojiChecker
import app.text.EntryRepository
import app.update.QAUpdateAction
import app.writes.EntryRepositoryId
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melmevio.shared.firebase.data.EntryType
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

internal class QADataSourceFirebase(
    private val app: Firebase,
    private val dispatcher: CrashReporter
) : EntryRepository {

    // Runs [block] with [userId], or with the signed-in user's id when none is given; null if there is no id.
    private inline fun <T> withUserLet(userId: String? = null, block: (String) -> T): T? =
        (userId ?: app.auth.currentUser?.uid)?.let(block)

    override fun updateQAItemVisibility(itemId: String, visible: Boolean) {
        withUserLet { uid ->
            app.firestore
                .runBatch(EntryRepositoryAutoSyncWrite(app, uid, itemId, visible))
        }
    }

    /**
     * Moves the item within the type-filtered list and hands the whole reordered list to the
     * batch. For example, [a, b, c] with itemId c and index 0 becomes [a, b] after the removal,
     * then [c, a, b]. If itemId is absent, the list is written unchanged. An index past the
     * shortened list makes add throw.
     */
    override suspend fun updateQAItemPosition(itemId: String, index: Int, type: EntryType) {
        val uid = withUserLet { it } ?: return
        val entries = loadUserQAsByType(type).firstOrNull()?.toMutableList() ?: return
        val currentIndex = entries.indexOfFirst { it.id == itemId }
        if (currentIndex != -1){
            val item = entries.removeAt(currentIndex)
            entries.add(index, item)
        }

        app.firestore.runBatch(
            EntryRepositoryId(entries, app, uid )
        )
    }

    /**
     * Each snapshot is sent as the full list ordered by sequence, so collectors always receive a
     * complete replacement list rather than a change set.
     */
    override suspend fun loadUserQAs(userId: String?): Flow<List<QA>> = callbackFlow {
        val listener = withUserLet(userId) { uid ->
            FirestoreQueryHelper.listenToQuery(
                firestore = app.firestore.collection("users").document(uid).collection("custom_QAs")
                    .orderBy("sequence", Query.Direction.ASCENDING),
                onSuccess = {
                    val entries = it.mapNotNull {
                        // mapNotNull drops only documents whose data is null, because the parse
                        // itself returns a non-null QA.
                        it.data
                            ?.entryFormFromMap(it.id, false)
                    }
                    trySend(entries)
                },
                onError = {
                    AppLogger.error(it, "loadDefaultQAs()")
                    cancel("loadDefaultQAs()", it)
                },
                dispatcher = dispatcher
            )
        }
        // Keeps the flow open until the collector cancels, then detaches the listener. The
        // listener is null when no user id was available.
        awaitClose { listener?.remove() }
    }

    /**
     * Always reads the signed-in user's collection. It re-emits on every snapshot of that
     * collection, even when the filtered result has not changed.
     */
    override suspend fun loadUserQAsByType(type: EntryType): Flow<List<QA>> {
        return loadUserQAs().map { entries ->
            //take only the ones that have been assigned to [type], and that are not deleted
            entries.filter { !it.deleted && it.assignedTypes.contains(type) }
        }
    }

    /**
     * Sends Unit on each snapshot of defaultQAs without parsing it, so collectors learn only that
     * data arrived.
     */
    override suspend fun loadDefaultQAsWithoutMap(): Flow<Unit> = callbackFlow {
        val listener = FirestoreQueryHelper.listenToQuery(
            firestore = app.firestore.collection("defaultQAs"),
            onSuccess = {
                    trySend(Unit)
            },
            onError = {
                AppLogger.error(it, "loadDefaultQAsWithoutMap()")
                cancel("loadDefaultQAsWithoutMap()", it)
            },
            dispatcher = dispatcher
        )
        awaitClose { listener.remove() }
    }

    override fun updateQA(id: String, title: String, multipleSelection: Boolean) {
        withUserLet { uid ->
            app.firestore
                .runBatch(EntryRepositoryMutationOpsNew(app, uid, id, title, multipleSelection))
        }
    }

    override fun updateQATitle(itemId: String, title: String) {
        withUserLet { uid ->
            app.firestore
                .runBatch(QAUpdateAction(app, uid, itemId, title))
        }
    }

    /**
     * Default QAs are always parsed with isCustom set to false, whatever their content.
     */
    override suspend fun loadDefaultQAs(): Flow<List<QA>> = callbackFlow {
        val listener = FirestoreQueryHelper.listenToQuery(
            firestore = app.firestore.collection("defaultQAs")
                .orderBy("sequence", Query.Direction.ASCENDING),
            onSuccess = { list ->
                val defaultQAs = list.mapNotNull { item ->
                    item.data?.entryFormFromMap(item.id, isCustom = false)
                }
                trySend(defaultQAs)
            },
            onError = {
                AppLogger.error(it, "loadDefaultQAs()")
                cancel("loadDefaultQAs()", it)
            },
            dispatcher = dispatcher
        )
        awaitClose { listener.remove() }
    }

    /**
     * Watches a single defaultQAs document. When the document has no data, nothing is sent, so the
     * flow simply stays silent.
     */
    override suspend fun loadQAById(itemId: String, isCustom: Boolean): Flow<QA?> = callbackFlow {
        val listener = FirestoreQueryHelper.listenToDocument(
            firestore = app.firestore.collection("defaultQAs").document(itemId),
            onSuccess = {
                it.data
                    ?.entryFormFromMap(it.id, isCustom)
                    ?.let {
                        trySend(it)
                    }
            },
            onError = {
                AppLogger.error(it, "loadQAById()")
                cancel( "loadQAById()", it)
            },
            dispatcher = dispatcher
        )
        awaitClose { listener.remove() }
    }


    /**
     * The same single-document watch as above, but under the user's custom_QAs. It falls back to
     * the signed-in user when uid is null.
     */
    override suspend fun loadUserQAById(itemId: String, uid: String?, isCustom: Boolean): Flow<QA?> = callbackFlow {
        val listener = withUserLet(uid) { currentUid ->
            FirestoreQueryHelper.listenToDocument(
                firestore = app.firestore.collection("users").document(currentUid).collection("custom_QAs").document(itemId),
                onSuccess = {
                    it.data?.entryFormFromMap(it.id, isCustom)?.let {
                        trySend(it)
                    }
                },
                onError = {
                    AppLogger.error(it, "loadUserQAById()")
                    cancel("loadUserQAById()", it)
                },
                dispatcher = dispatcher
            )
        }
        awaitClose { listener?.remove() }
    }

    override suspend fun createQA(entry: QA, type: EntryType) {
        val uid = withUserLet { it } ?: return
        val entries = loadUserQAsByType(type).firstOrNull()
        // The new sequence is one past the highest among this type's non-deleted entries, or 0
        // when there are none. For example, sequences 0, 1 and 4 give 5.
        val maxSequence = entries?.maxOfOrNull { it.sequence.toInt() }
        // document() picks the id on the client, so it can be stored in the QA before anything is
        // written.
        val reference = app.firestore.collection("/users/$uid/custom_QAs").document()
        // Elements are renumbered e_0, e_1 and so on, with sequence equal to their position, and
        // all of them start visible.
        val newQA = QA(
            sequence = maxSequence?.plus(1) ?: 0,
            title = entry.title,
            id = reference.id,
            assignedTypes = listOf(type),
            elements = entry.elements.mapIndexed{ index, item -> QAElement(
                id = "e_$index",
                name = item.name,
                sequence = index,
                isVisible = true,
            ) },
            multipleSelection = entry.multipleSelection,
            deleted = false,
            isVisible = true,
            readOnly = false,
            coachID = ""
        )

        app.firestore
            .runBatch(EntryRepositoryItemCreatedData(reference, newQA))
    }

    /**
     * This uses the three-argument EntryRepositoryId, unlike the list-based one used for
     * reordering.
     */
    override fun deleteEntry(id: String) {
        withUserLet { uid ->
            app.firestore
                .runBatch(EntryRepositoryId(app, uid, id))
        }
    }

    /**
     * The new element's id and sequence come from the current element count. With 3 elements, the
     * new one is e_3 with sequence 3. Hidden answers stay in the map, so they are still counted.
     */
    override suspend fun addAnswer(itemId: String, newPassword: String) {
        // Returns early when the flow ends without a QA. Like the other steps, it relies on the
        // signed-in user.
        val entry = loadUserQAById(itemId, isCustom = true).firstOrNull() ?: return
        val elements = entry.elements

        val newElementSequence = elements.size
        val newElementId = "e_$newElementSequence"

        val uid = withUserLet { it } ?: return

        EmojiChecker.check(newPassword)

        // The payload is nested under "elements" and keyed by the new element id, so it names only
        // that one entry.
        val payload = mapOf(
            newElementId to mapOf(
                "name" to newPassword,
                "sequence" to newElementSequence,
                "visible" to true
            )
        )

        val updates = mapOf("elements" to payload)

        app.firestore.runBatch(
            QAUpdateAction(app, uid, itemId, updates)
        )
    }

    override fun editAnswer(qaId: String, elementId: String, answer: String) {
        withUserLet { uid ->
            app.firestore
                .runBatch(EntryRepositoryNotificationBatch(app, uid, qaId, elementId, answer))
        }
    }

    /**
     * Hides the answer by setting visible to false rather than removing it, so the element count
     * that addAnswer uses for new ids keeps including it.
     */
    override fun deleteAnswer(qaId: String, elementId: String) {
        withUserLet { uid ->
            app.firestore
                .runBatch(QAUpdateAction(app, uid, qaId, mapOf("elements" to mapOf(elementId to mapOf("visible" to false)))))
        }
    }
}

/**
 * Lets call sites write data?.entryFormFromMap(id, isCustom). It forwards to the imported
 * three-argument entryFormFromMap.
 */
private fun Map<String, Any?>.entryFormFromMap(id: String, isCustom: Boolean): QA = entryFormFromMap(this, id, isCustom)
