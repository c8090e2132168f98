package app.meal.sync

import app.di2.EntryUtils
import app.image.ImageTask
import app.image.ImageTaskRepository
import app.mealdetail.compose.reactionFromMap
import app.meal.model.MealDetailDataSource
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
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

/**
 * The signed-in user's entries under entriesByUsers/{uid}/entries. A food's photo is written as
 * foods.{photoId} with its upload queued; the experiment's meal counters follow each food's path
 * type.
 */
class MealDetailDataSourceFirebase(
    val firebaseProvider: Firebase,
    val imageTaskDao: ImageTaskRepository,
) : MealDetailDataSource {
    val pathTypeKey = "pathType"
    val downloadUrl240Key = "downloadURL_240"
    val downloadUrl1080Key = "downloadURL_1080"
    private val qaAnswersField = "QAIDs"
    private val descriptionField = "description"

    private val firestore get() = firebaseProvider.firestore

    private fun userId(): String = firebaseProvider.auth.currentUser!!.uid

    /** A local time on this device's current offset, as the stored UTC seconds and HHmm time. */
    private fun timeFields(time: LocalDateTime): Map<String, Any> {
        val offset = ZonedDateTime.now().offset
        return mapOf(
            "cUNIXTimestamp" to time.toEpochSecond(offset),
            "cSecondsFromGMT" to offset.totalSeconds.toLong(),
            "creationTime" to time.hour * 100 + time.minute,
        )
    }

    /** The stored code of a subtype, as the entry mapping reads it back for the entry's type. */
    private fun subTypeCode(entryType: EntryType, subType: ActivitySubType): Int = when (subType) {
        ActivitySubType.Cardio, ActivitySubType.Water -> 0
        ActivitySubType.Strength, ActivitySubType.Caffeine -> 1
        ActivitySubType.Walking, ActivitySubType.Soda -> 2
        ActivitySubType.Alcohol -> 3
        ActivitySubType.Yoga -> 4
        ActivitySubType.Juice -> 5
        ActivitySubType.Coffee -> 6
        ActivitySubType.Tea -> 7
        ActivitySubType.Other -> if (entryType == EntryType.Liquid) 4 else 3
    }

    private fun foodFields(photoId: String, time: LocalDateTime, sequence: Int, pathType: PathType): Map<String, Any> =
        timeFields(time) + mapOf("imagePath" to photoId, "sequence" to sequence, pathTypeKey to pathType.code)

    private fun mealCounts(pathType: PathType): Map<String, Any> = when (pathType) {
        PathType.ON -> mapOf("numberOfOnPathMeals" to FieldValue.increment(1L))
        PathType.OFF -> mapOf("numberOfOffPathMeals" to FieldValue.increment(1L))
        PathType.UNKNOWN -> emptyMap()
    }

    private fun challengeData(challengeId: String, userDataId: String): DocumentReference =
        firestore.collection("Challenges").document("/$challengeId/UserDataOfChallenges/$userDataId")

    /**
     * Queues the upload of a photo file; its download URL then lands in the food's 1080 (primary)
     * or 240 field.
     */
    fun addUploadPhotoTask(path: String, userId: String, entryId: String, photoId: String, document: DocumentReference, isPrimary: Boolean) {
        val size = if (isPrimary) "1080" else "240"
        imageTaskDao.addTask(
            ImageTask(
                taskType = TaskType.UPDATE,
                imageType = ImageType.ENTRY,
                imageLocalPath = path.removePrefix("file://"),
                imageRemotePath = "/images/$userId/${photoId}_$size",
                documentPath = document.path,
                fieldPath = "foods.$photoId." + if (isPrimary) downloadUrl1080Key else downloadUrl240Key,
            )
        )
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
        val uid = userId()
        val document = firestore.collection("entriesByUsers").document(uid).collection("entries").document()
        val photoId = UUID.randomUUID().toString()
        val map = timeFields(timeStamp) + mapOf(
            "type" to entryType.entryTypeToInt(),
            "userID" to uid,
            "challengeGroupID" to user.groupId,
            "challengeID" to user.challengeId,
            "challengeUserDataID" to user.documentId,
            pathTypeKey to pathType.code,
            descriptionField to description,
            qaAnswersField to qaAnswer,
        ) + listOfNotNull(
            subType?.let { "subType" to subTypeCode(entryType, it) },
            quantity?.let { "quantity" to it },
            duration?.let { "duration" to it.toMinutes() },
            imagePath?.let { "foods" to mapOf(photoId to foodFields(photoId, timeStamp, 0, pathType)) },
        )
        firestore.runBatch { batch ->
            batch.set(document, map)
            if (entryType == EntryType.Food) {
                mealCounts(pathType).takeIf { it.isNotEmpty() }?.let {
                    batch.update(challengeData(user.challengeId, user.documentId), it)
                }
            }
        }.await()
        imagePath?.let { addUploadPhotoTask(it, uid, document.id, photoId, document, true) }
        note?.let { addUploadPhotoTask(it, uid, document.id, photoId, document, false) }
    }

    override suspend fun addMealToEntry(
        entry: Entry,
        timeStamp: LocalDateTime,
        description: String,
        imagePath: String?,
        note: String?,
        pathType: PathType,
        sendToServer: Boolean,
    ) {
        val photoId = UUID.randomUUID().toString()
        val document = firestore.document(entry.documentPath)
        val map = mapOf<String, Any>("foods.$photoId" to foodFields(photoId, timeStamp, entry.foods.size, pathType))
        firestore.runBatch(
            MealSaveBatch(document, map, imagePath, note, this, userId(), entry, photoId, entry.pathType)
        ).await()
    }

    override suspend fun getEntry(documentPath: String): Entry =
        getEntryFromDocument(firestore.document(documentPath).get().await())

    override fun getMealDetailFlow(documentPath: String): Flow<Entry> = callbackFlow {
        val registration = firestore.document(documentPath).addSnapshotListener { snapshot, error ->
            if (error != null) close(error) else snapshot?.let { launch { emitMealEntry(it, this@callbackFlow, this@MealDetailDataSourceFirebase) } }
        }
        awaitClose { registration.remove() }
    }

    override fun getEntryFromDocument(snapshot: DocumentSnapshot): Entry =
        EntryUtils.parseEntry(snapshot.data!!, snapshot.id, snapshot.reference.path)

    /** The signed-in user's reaction on the entry, or null. */
    override fun getUserReaction(documentPath: String): Flow<Reaction?> = callbackFlow {
        val registration = firestore.document(documentPath).collection("reactions")
            .whereEqualTo("userID", userId())
            .addSnapshotListener { snapshot, error ->
                if (error != null) close(error)
                else trySend(snapshot?.documents?.firstOrNull()?.let { doc -> doc.data?.let { reactionFromMap(it, doc.id) } })
            }
        awaitClose { registration.remove() }
    }

    override suspend fun updateQaIds(documentPath: String, qaIds: Map<String, Map<String, Boolean>>) {
        firestore.document(documentPath).update(qaAnswersField, qaIds).await()
    }

    override suspend fun updateDateAndTime(entry: Entry, newDate: LocalDateTime, user: ChallengeUserData) {
        firestore.document(entry.documentPath).update(
            timeFields(newDate) + mapOf(
                "challengeGroupID" to user.groupId,
                "challengeID" to user.challengeId,
                "challengeUserDataID" to user.documentId,
            )
        ).await()
    }

    /** A blank description removes the field. */
    override suspend fun updateDescription(documentPath: String, description: String) {
        firestore.document(documentPath)
            .update(descriptionField, if (description.isBlank()) FieldValue.delete() else description).await()
    }

    override suspend fun updateMealEntry(
        documentPath: String,
        description: String,
        qaAnswers: Map<String, Map<String, Boolean>>,
        subType: ActivitySubType?,
        duration: Duration?,
        quantity: Double?,
    ) {
        val document = firestore.document(documentPath)
        val entryType = EntryType.fromInt((document.get().await().get("type") as? Long)?.toInt())
        document.update(
            mapOf(
                descriptionField to description,
                qaAnswersField to qaAnswers,
                "subType" to (subType?.let { subTypeCode(entryType, it) } ?: FieldValue.delete()),
                "duration" to (duration?.toMinutes() ?: FieldValue.delete()),
                "quantity" to (quantity ?: FieldValue.delete()),
            )
        ).await()
    }

    /** The food's path type, and the experiment's counters moved from the old one to the new. */
    override suspend fun updateFood(entry: Entry, foodEntry: FoodEntry) {
        val old = entry.foods.firstOrNull { it.id == foodEntry.id }?.pathType ?: PathType.UNKNOWN
        firestore.runBatch { batch ->
            batch.update(firestore.document(entry.documentPath), "foods.${foodEntry.id}.$pathTypeKey", foodEntry.pathType.code)
            entry.mealCountChanges(old, foodEntry.pathType).takeIf { it.isNotEmpty() }?.let {
                batch.update(challengeData(entry.challengeID, entry.challengeUserDataID), it)
            }
        }.await()
    }

    /** Removes one food, its photos and its meal count. */
    override suspend fun deleteFood(entry: Entry, foodEntry: FoodEntry) {
        val uid = userId()
        firestore.runBatch { batch ->
            batch.update(firestore.document(entry.documentPath), "foods.${foodEntry.id}", FieldValue.delete())
            entry.mealCountChanges(foodEntry.pathType, PathType.UNKNOWN).let {
                batch.update(challengeData(entry.challengeID, entry.challengeUserDataID), it)
            }
        }.await()
        queuePhotoDeletes(uid, foodEntry)
    }

    /** Removes the entry, the photos of its foods and their meal counts. */
    override suspend fun deleteEntry(entry: Entry) {
        val uid = userId()
        firestore.runBatch { batch ->
            batch.delete(firestore.document(entry.documentPath))
            entry.foods.forEach { food ->
                batch.update(challengeData(entry.challengeID, entry.challengeUserDataID), entry.mealCountChanges(food.pathType, PathType.UNKNOWN))
            }
        }.await()
        entry.foods.forEach { queuePhotoDeletes(uid, it) }
    }

    private fun queuePhotoDeletes(userId: String, food: FoodEntry) {
        val photo = food.imagePath ?: return
        listOf("240", "1080").forEach { size ->
            imageTaskDao.addTask(ImageTask(0, TaskType.DELETE, ImageType.ENTRY, "", "/images/$userId/${photo}_$size", "", ""))
        }
    }

    override fun touchLastOpenedDate(documentPath: String) {
        firestore.document(documentPath).update("lastOpenedDate", Instant.now().epochSecond)
    }
}
