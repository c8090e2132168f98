/*
 * Implements MealDetailDataSource on Firestore for the signed-in user. Each change that alters
 * which meals count toward an experiment commits the entry write and the count increments in one
 * batch, so both land or neither does. Local photos are never uploaded here: they become image
 * tasks that ImageTaskDataSource later runs, writing each download URL into its food's field. The
 * flows wrap snapshot listeners that are removed when collection stops.
 */
package app.meal.sync

import app.crash.CrashReporter
import app.di2.parseEntry
import app.di2.timeToHhmm
import app.di2.toEpochSeconds
import app.di2.toUtc
import app.firestore2.FirestoreQueryHelper
import app.image.ImageTask
import app.image.ImageTaskRepository
import app.meal.model.MealDetailDataSource
import app.mealdetail.compose.reactionFromMap
import app.model.ChallengeUserData
import app.model.Entry
import app.model.FoodEntry
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melmevio.android.data.image.ImageType
import com.melmevio.android.data.image.TaskType
import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.Reaction
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * Entries in `entriesByUsers/{uid}/entries`; the meal counts of each experiment in
 * `Challenges/{challengeID}/UserDataOfChallenges/{challengeUserDataID}`; photos go through the
 * image task queue to `/images/{uid}/{imagePath}_1080|_240`.
 */
class MealDetailDataSourceFirebase(
    val firebaseProvider: Firebase,
    val imageTaskDao: ImageTaskRepository,
    private val crashlytics: CrashReporter,
) : MealDetailDataSource {

    /**
     * Field names reused by entries, foods and photo tasks; pathType sits on both the entry and
     * each food.
     */
    @JvmField val pathTypeKey = "pathType"
    @JvmField val downloadUrl1080Key = "downloadURL_1080"
    @JvmField val downloadUrl240Key = "downloadURL_240"

    private val firestore get() = firebaseProvider.firestore

    /**
     * When signed out, this throws IllegalStateException before Firestore is touched.
     */
    private fun currentUserId(): String =
        firebaseProvider.auth.currentUser?.uid ?: throw IllegalStateException("No signed-in user")

    /** A document path as it is, or an id among the signed-in user's entries. */
    private fun entryRef(mealId: String): DocumentReference =
        if (mealId.contains('/')) firestore.document(mealId)
        else firestore.collection("entriesByUsers").document(currentUserId()).collection("entries").document(mealId)

    /**
     * Holds one experiment's numberOfOnPathMeals and numberOfOffPathMeals.
     */
    private fun countsRef(challengeId: String, challengeUserDataId: String): DocumentReference =
        firestore.collection("Challenges").document(challengeId).collection("UserDataOfChallenges").document(challengeUserDataId)

    /**
     * A missing document has null data, so the non-null assertion throws.
     */
    fun getEntryFromDocument(snapshot: DocumentSnapshot): Entry =
        parseEntry(snapshot.data!!, snapshot.id, snapshot.reference.path)

    /** Queues the upload of a local photo; its download URL then lands in the food's field. */
    fun addUploadPhotoTask(localPath: String, userId: String, entryId: String, photoId: String, document: DocumentReference, isLarge: Boolean) {
        // For photoId p1 and a large photo, the file goes to /images/<uid>/p1_1080 and its URL to
        // foods.p1.downloadURL_1080.
        val key = if (isLarge) downloadUrl1080Key else downloadUrl240Key
        // With UPDATE, ImageTaskDataSource updates that field, so the task fails and stays queued
        // until the entry document exists.
        imageTaskDao.addTask(
            ImageTask(
                taskType = TaskType.UPDATE,
                imageType = ImageType.ENTRY,
                imageLocalPath = localPath,
                imageRemotePath = "/images/$userId/${photoId}_${if (isLarge) "1080" else "240"}",
                documentPath = document.path,
                fieldPath = "foods.$photoId.$key",
            )
        )
    }

    /**
     * Codes repeat across the activity and liquid subtypes (Strength and Caffeine both give 1), so
     * the number needs the entry type beside it; the when has no else, so a new subtype needs a
     * code here.
     */
    private fun ActivitySubType.code(): Int = when (this) {
        ActivitySubType.Strength -> 1
        ActivitySubType.Walking -> 2
        ActivitySubType.Other -> 3
        ActivitySubType.Yoga -> 4
        ActivitySubType.Cardio -> 0
        ActivitySubType.Water -> 0
        ActivitySubType.Caffeine -> 1
        ActivitySubType.Soda -> 2
        ActivitySubType.Alcohol -> 3
        ActivitySubType.Juice -> 5
        ActivitySubType.Coffee -> 6
        ActivitySubType.Tea -> 7
    }

    /** The fields of a food; a text-only food keeps its text. */
    private fun foodFields(date: LocalDateTime, pathType: PathType, sequence: Int, textOnly: String?): Map<String, Any?> {
        val offset = ZonedDateTime.now().offset
        // Builds the food through FoodEntry.toPayload with blank ids, then drops type, the offset,
        // imagePath and every FieldValue sentinel, leaving plain values for callers to extend.
        return FoodEntry("", "", "", pathType, null, date, sequence, date.toLocalTime(), textOnly)
            .toPayload(date, offset.totalSeconds.toLong(), "", sequence, pathType)
            .filter { (key, value) -> key != "type" && key != "cSecondsFromGMT" && key != "imagePath" && value !is FieldValue }
    }

    /**
     * The photo (large) and its thumbnail (small): a download URL is stored as it is, a local file
     * is queued for upload.
     */
    private fun photoFields(photo: String?, thumbnail: String?, userId: String, entryId: String, photoId: String, document: DocumentReference): Map<String, Any> =
        buildMap {
            // The large photo comes first, then the thumbnail; upload tasks are queued while this
            // map is built, before the entry is written.
            listOf(photo to true, thumbnail to false).forEach { (path, isLarge) ->
                when {
                    path == null -> Unit
                    // The prefix also matches https, so an already uploaded photo keeps its URL
                    // and nothing is queued.
                    path.startsWith("http") -> put(if (isLarge) downloadUrl1080Key else downloadUrl240Key, path)
                    else -> addUploadPhotoTask(path, userId, entryId, photoId, document, isLarge)
                }
            }
        }

    override suspend fun addEntry(
        user: ChallengeUserData,
        entryType: EntryType,
        timeStamp: LocalDateTime,
        description: String,
        isPremiumUser: Boolean,
        qaAnswer: Map<String, Map<String, Boolean>>,
        subType: ActivitySubType?,
        pathType: PathType,
        duration: Duration?,
        quantity: Double?,
        imagePath: String?,
        note: String?,
        sendToServer: Boolean,
    ) {
        val userId = currentUserId()
        val offset = ZonedDateTime.now().offset
        // The local time becomes UTC using the device's current offset, which is stored beside it
        // in seconds.
        val utc = timeStamp.toUtc(offset)
        // document() makes a random id on the client, so photo tasks can name the path before the
        // batch commits.
        val document = firestore.collection("entriesByUsers").document(userId).collection("entries").document()
        val data = mutableMapOf<String, Any?>(
            "type" to entryType.entryTypeToInt(),
            "cUNIXTimestamp" to utc.toEpochSeconds(),
            "cSecondsFromGMT" to offset.totalSeconds.toLong(),
            "creationTime" to timeStamp.toLocalTime().timeToHhmm(),
            "challengeGroupID" to user.groupId,
            "challengeID" to user.challengeId,
            "challengeUserDataID" to user.documentId,
            pathTypeKey to pathType.code,
            "description" to description,
            "QAIDs" to qaAnswer,
            "questionsType" to if (isPremiumUser) "custom" else "default",
            "userID" to userId,
        )
        // Optional fields are written only when given; a null leaves the key out.
        subType?.let { data["subType"] = it.code() }
        quantity?.let { data["quantity"] = it }
        // toMinutes truncates, so 90 seconds is stored as 1.
        duration?.let { data["duration"] = it.toMinutes() }
        if (entryType == EntryType.Food) {
            // One random id names the food, its imagePath and its remote photo files.
            val photoId = UUID.randomUUID().toString()
            // note holds the thumbnail; sendToServer marks a text-only food, whose picture shows the description.
            data["foods"] = mapOf(
                photoId to foodFields(timeStamp, pathType, 1, description.takeIf { sendToServer }) + mapOf("imagePath" to photoId) +
                    photoFields(imagePath, note, userId, document.id, photoId, document)
            )
        }
        // await rethrows a failed commit, in which case neither the entry nor the counts changed.
        firestore.runBatch { batch ->
            batch.set(document, data)
            // Counts need an experiment with both ids non-empty; a path type other than ON or OFF
            // gives an empty map and no update.
            if (entryType == EntryType.Food && user.challengeId.isNotEmpty() && user.documentId.isNotEmpty()) {
                counts(listOf(pathType), 1L).takeIf { it.isNotEmpty() }?.let { batch.update(countsRef(user.challengeId, user.documentId), it) }
            }
        }.await()
    }

    /** The meal-count changes of putting meals of these path types on (1) or taking them off (-1) an experiment. */
    private fun counts(pathTypes: List<PathType>, sign: Long): Map<String, Any> {
        // For [ON, ON, OFF] with sign -1, this gives an on-path increment of -2 and an off-path
        // increment of -1; other path types add nothing.
        val on = pathTypes.count { it == PathType.ON }.toLong()
        val off = pathTypes.count { it == PathType.OFF }.toLong()
        return buildMap {
            // FieldValue.increment is applied by the server, so concurrent changes to one counter
            // add up.
            if (on > 0) put("numberOfOnPathMeals", FieldValue.increment(sign * on))
            if (off > 0) put("numberOfOffPathMeals", FieldValue.increment(sign * off))
        }
    }

    override suspend fun addMealToEntry(
        entry: Entry,
        date: LocalDateTime,
        description: String,
        imagePath: String?,
        note: String?,
        pathType: PathType,
        sendToServer: Boolean,
    ) {
        val userId = currentUserId()
        val document = entryRef(entry.documentPath)
        val photoId = UUID.randomUUID().toString()
        // Sequences 1 and 3 give 4; a food without a sequence counts as 0, and an entry without
        // foods gets 1.
        val sequence = (entry.foods.maxOfOrNull { it.sequence ?: 0 } ?: 0) + 1
        val map = HashMap<String, Any?>()
        // Dotted keys touch only foods.<photoId>, leaving the other foods as they are.
        foodFields(date, pathType, sequence, description.takeIf { sendToServer }).forEach { (key, value) -> map["foods.$photoId.$key"] = value }
        map["foods.$photoId.imagePath"] = photoId
        map[pathTypeKey] = pathType.code
        // The new text fills the description only when the entry has none.
        if (description.isNotBlank() && entry.description.isBlank()) map["description"] = description
        // MealSaveBatch receives the fields, the photo paths, this source and the entry's previous
        // path type, all inside one batch commit.
        firestore.runBatch(MealSaveBatch(document, map, imagePath, note, this, userId, entry, photoId, entry.pathType)).await()
    }

    override suspend fun getEntry(mealId: String): Entry = getEntryFromDocument(entryRef(mealId).get().await())

    override suspend fun updateQaIds(mealId: String, qaIds: Map<String, Map<String, Boolean>>) {
        // A map value replaces the whole QAIDs field, so answers absent from qaIds are dropped.
        entryRef(mealId).update(mapOf<String, Any>("QAIDs" to qaIds)).await()
    }

    override suspend fun updateDateAndTime(entry: Entry, newDate: LocalDateTime, user: ChallengeUserData) {
        val offset = ZonedDateTime.now().offset
        val update = mutableMapOf<String, Any>(
            "cUNIXTimestamp" to newDate.toUtc(offset).toEpochSeconds(),
            "cSecondsFromGMT" to offset.totalSeconds.toLong(),
            "creationTime" to newDate.toLocalTime().timeToHhmm(),
            "challengeGroupID" to user.groupId,
            "challengeID" to user.challengeId,
            "challengeUserDataID" to user.documentId,
        )
        // The foods carry their own times, which the meal's header shows.
        entry.foods.forEach { food -> food.timestampFields(newDate, offset).forEach { (key, value) -> update["foods.${food.id}.$key"] = value } }
        // Only food entries carry counts, and only a changed experiment or user-data document
        // moves them; other entries just take the new ids.
        val movesExperiment = entry.type == EntryType.Food &&
            (entry.challengeID != user.challengeId || entry.challengeUserDataID != user.documentId)
        firestore.runBatch { batch ->
            batch.update(entryRef(entry.documentPath), update)
            if (movesExperiment) {
                val pathTypes = entry.foods.map { it.pathType }
                // In one batch the old side loses and the new side gains: foods [ON, OFF] drop
                // each old counter by one and raise each new one by one, and an empty id skips
                // that side.
                if (entry.challengeID.isNotEmpty() && entry.challengeUserDataID.isNotEmpty()) {
                    counts(pathTypes, -1L).takeIf { it.isNotEmpty() }?.let { batch.update(countsRef(entry.challengeID, entry.challengeUserDataID), it) }
                }
                if (user.challengeId.isNotEmpty() && user.documentId.isNotEmpty()) {
                    counts(pathTypes, 1L).takeIf { it.isNotEmpty() }?.let { batch.update(countsRef(user.challengeId, user.documentId), it) }
                }
            }
        }.await()
    }

    override suspend fun updateDescription(mealId: String, description: String) {
        // Whitespace-only text also counts as blank.
        val value: Any = if (description.isBlank()) FieldValue.delete() else description
        entryRef(mealId).update(mapOf("description" to value)).await()
    }

    override suspend fun updateMealEntry(
        entryId: String,
        description: String,
        qaAnswers: Map<String, Map<String, Boolean>>,
        subType: ActivitySubType?,
        duration: Duration?,
        quantity: Double?,
    ) {
        // Every key is written, and a null subType, duration or quantity deletes the stored one,
        // so callers pass current values for the fields they keep.
        val update = mutableMapOf<String, Any>(
            "description" to if (description.isBlank()) FieldValue.delete() else description,
            "QAIDs" to qaAnswers,
            "subType" to (subType?.code() ?: FieldValue.delete()),
            "duration" to (duration?.toMinutes() ?: FieldValue.delete()),
            "quantity" to (quantity ?: FieldValue.delete()),
        )
        entryRef(entryId).update(update).await()
    }

    private fun queuePhotoDeletes(userId: String, food: FoodEntry) {
        // A food without an imagePath falls back to its id as the file name.
        val name = food.imagePath ?: food.id
        // Both sizes are queued, matching the names the uploads use.
        listOf("_240", "_1080").forEach { size ->
            imageTaskDao.addTask(ImageTask(0, TaskType.DELETE, ImageType.ENTRY, "", "/images/$userId/$name$size", "", ""))
        }
    }

    override suspend fun deleteEntry(entry: Entry) {
        val userId = currentUserId()
        firestore.runBatch { batch ->
            batch.delete(entryRef(entry.documentPath))
            if (entry.type == EntryType.Food && entry.challengeID.isNotEmpty() && entry.challengeUserDataID.isNotEmpty()) {
                counts(entry.foods.map { it.pathType }, -1L).takeIf { it.isNotEmpty() }?.let {
                    batch.update(countsRef(entry.challengeID, entry.challengeUserDataID), it)
                }
            }
        }.await()
        // Deletes are queued only after the commit; a failed commit throws at await and leaves the
        // photos.
        entry.foods.forEach { queuePhotoDeletes(userId, it) }
    }

    override suspend fun deleteFood(entry: Entry, foodEntry: FoodEntry) {
        val userId = currentUserId()
        firestore.runBatch { batch ->
            batch.update(entryRef(entry.documentPath), mapOf<String, Any>("foods.${foodEntry.id}" to FieldValue.delete()))
            // Unlike deleteEntry, the entry type is not checked here; the experiment ids alone
            // decide.
            if (entry.challengeID.isNotEmpty() && entry.challengeUserDataID.isNotEmpty()) {
                counts(listOf(foodEntry.pathType), -1L).takeIf { it.isNotEmpty() }?.let {
                    batch.update(countsRef(entry.challengeID, entry.challengeUserDataID), it)
                }
            }
        }.await()
        queuePhotoDeletes(userId, foodEntry)
    }

    override suspend fun updateFood(entry: Entry, foodEntry: FoodEntry) {
        // A food missing from entry counts as UNKNOWN, which changes no counter, so only the new
        // type is added.
        val old = entry.foods.firstOrNull { it.id == foodEntry.id }?.pathType ?: PathType.UNKNOWN
        firestore.runBatch { batch ->
            batch.update(
                entryRef(entry.documentPath),
                mapOf<String, Any>("foods.${foodEntry.id}.$pathTypeKey" to foodEntry.pathType.code, pathTypeKey to foodEntry.pathType.code)
            )
            if (entry.challengeID.isNotEmpty() && entry.challengeUserDataID.isNotEmpty()) {
                (counts(listOf(old), -1L) + counts(listOf(foodEntry.pathType), 1L)).takeIf { old != foodEntry.pathType && it.isNotEmpty() }?.let {
                    batch.update(countsRef(entry.challengeID, entry.challengeUserDataID), it)
                }
            }
        }.await()
    }

    /**
     * Each snapshot is handed to emitMealEntry in its own coroutine; a listener error closes the
     * flow with that error.
     */
    override fun getMealDetailFlow(entryPath: String): Flow<Entry> = callbackFlow {
        val registration = FirestoreQueryHelper.listenToDocument(
            entryRef(entryPath),
            onSuccess = { snapshot -> launch { emitMealEntry(snapshot, this@callbackFlow, this@MealDetailDataSourceFirebase) } },
            onError = { close(it) },
            dispatcher = crashlytics,
        )
        // The listener is removed once the collector stops.
        awaitClose { registration.remove() }
    }

    override fun getUserReaction(entryPath: String): Flow<Reaction?> {
        // When signed out, the flow emits one null and attaches no listener.
        val userId = firebaseProvider.auth.currentUser?.uid ?: return flowOf(null)
        return callbackFlow {
            // At most one reaction is read; when none matches, null is emitted.
            val registration = entryRef(entryPath).collection("reactions").whereEqualTo("userID", userId).limit(1)
                .addSnapshotListener { snapshot, error ->
                    if (error != null) {
                        // The error is recorded before closing, so the collector gets the same
                        // exception.
                        crashlytics.recordException(error)
                        close(error)
                    } else if (snapshot != null) {
                        val document = snapshot.documents.firstOrNull()
                        trySend(document?.data?.let { reactionFromMap(it, document.id) })
                    }
                }
            awaitClose { registration.remove() }
        }
    }

    override fun touchLastOpenedDate(mealId: String) {
        // The write is not awaited, so its outcome is ignored; the stamp is the current UTC time
        // in epoch seconds.
        entryRef(mealId).update(mapOf<String, Any>("lastOpenedDate" to LocalDateTime.now(java.time.ZoneOffset.UTC).toEpochSeconds()))
    }
}
