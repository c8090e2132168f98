/*
 * Reads and writes challenge data in Cloud Firestore for the signed-in user: catalogue queries
 * over the Challenges collection, per-user progress documents in UserDataOfChallenges
 * subcollections (queried across all challenges through collection groups), and entries under
 * entriesByUsers. One-shot lookups are suspend functions that await a query. Live views wrap a
 * Firestore listener in a callbackFlow that maps snapshots to models, cancels itself on listener
 * error and removes the listener in awaitClose. Starting an experiment is staged into a
 * WriteBatch. Picked images are compressed to a cache file and queued on the image task repository
 * rather than uploaded here.
 */
package app.batch

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.crash.CrashReporter
import app.di2.EntryUtils
import app.image.ImageTask
import app.image.ImageTaskRepository
import app.firestore2.FirestoreQueryHelper
import logging.AppLogger as Logger
import app.mealdetail.compose.FirebaseMappers
import app.model.Challenge
import app.model.ChallengeMapper
import app.model.ChallengeUserData
import app.model.Entry
import app.reminder.loadScaledBitmap
import app.user.data.UserRepository
import com.google.firebase.FirebaseException
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.melmevio.android.data.image.ImageType
import com.melmevio.android.data.image.TaskType
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.Tier
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import app.model.User
import kotlin.jvm.internal.Ref
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneOffset

/**
 * In this class the context serves image compression, and the crash reporter is handed to every
 * Firestore listener helper it creates.
 */
class ChallengeDataSourceFirebase(
    val firebaseProvider: Firebase,
    val context: Context,
    internal val imageUploader: ImageTaskRepository,
    private val crashlytics: CrashReporter
): UserRepository {

    override suspend fun listAllCustomChallenges(): List<Challenge> {

        // With no signed-in user there is no owner to match, so the result is an empty list
        // instead of an error.
        val uid = firebaseProvider.auth.currentUser?.uid ?: return emptyList()

        // A visibilityType of -1 marks user-made challenges; only the caller's own are kept,
        // newest creationDate first.
        val query = firebaseProvider.firestore.collection("Challenges")
            .whereEqualTo("visibilityType", -1)
            .whereEqualTo("owner", uid)
            .orderBy("creationDate", Query.Direction.DESCENDING)


        val querySnapshot = query.get().await()

        // Documents whose data is null are dropped rather than mapped.
        return querySnapshot.documents.mapNotNull { snapshot ->
            snapshot.data?.let { ChallengeMapper.fromMap(it, snapshot.id) }
        }

    }


    override suspend fun listOnboardingFirstChallenges(): List<Challenge> {

        // The whereIn keeps visibilityType 0 (journaling, the Default tier) and 1; to list 0 first,
        // visibilityType must be the first orderBy.
        val query = firebaseProvider.firestore.collection("Challenges")
            .whereIn("visibilityType", listOf(0, 1))
            .whereEqualTo("hidden", false)
            .whereEqualTo("premium", false)
            .orderBy("visibilityType", Query.Direction.ASCENDING)
            .orderBy("sequence", Query.Direction.ASCENDING)


        val querySnapshot = query.get().await()



        return querySnapshot.documents
            .mapNotNull { doc ->
                doc.data?.let { map ->
                    ChallengeMapper.fromMap(map, doc.id)
                }
            }
    }

    override suspend fun loadActiveExperimentAtDate(timestamp: LocalDateTime): ChallengeUserData {
        // The non-null assertion throws when nobody is signed in; callers must ensure a session.
        val uid = firebaseProvider.auth.currentUser!!.uid

        // With descending startDate order, startAt takes the latest start at or before the given
        // time, which is converted to UTC epoch seconds.
        val query = firebaseProvider.firestore.collectionGroup("UserDataOfChallenges")
            .whereEqualTo("userID", uid)
            .orderBy("startDate", Query.Direction.DESCENDING)
            .startAt(timestamp.toEpochSecond(ZoneOffset.UTC))
            .limit(1)

        // Each query is bounded to 5000 ms; a slower response throws a timeout from withTimeout
        // instead of hanging.
        val challengeSnapshots = withTimeout(5000) { query.get().await() }

        if (!challengeSnapshots.isEmpty) {
            return challengeSnapshots.first().let { doc ->
                FirebaseMappers.challengeFromMap(doc.data, doc.id)
            }
        }

        // No experiment started before the date: fall back to the earliest one
        return withTimeout(5000) {
            firebaseProvider.firestore.collectionGroup("UserDataOfChallenges")
                .whereEqualTo("userID", uid).orderBy("startDate", Query.Direction.ASCENDING)
                .limit(1).get().await()
        }.first().let { doc ->
            FirebaseMappers.challengeFromMap(doc.data, doc.id)
        }

    }


    override suspend fun selectDefaultChallengeIfNecessary() {
        // The method is best-effort: without a user it returns, and every failure below is caught
        // and only logged.
        val uid = firebaseProvider.auth.currentUser?.uid ?: return
        try {
            // Passing reset = true makes the flow emit the empty placeholder when no experiment is
            // open, so first() returns instead of waiting forever.
            if (!loadCurrentActiveExperiment(uid, true).first().isEmpty()) {
                return
            }
            // Picks the lowest-sequence visible, free challenge with visibilityType 0, the same
            // query getJournalingExperiment observes; documents.first() throws if there is none,
            // which lands in the catch.
            val firstChallenge = firebaseProvider.firestore.collection("Challenges")
                .whereEqualTo("visibilityType", 0)
                .whereEqualTo("hidden", false)
                .whereEqualTo("premium", false)
                .orderBy("sequence", Query.Direction.ASCENDING)
                .limit(1)
                .get()
                .await()
                .documents.first()
            val firstChallengeModel = ChallengeMapper.fromMap(firstChallenge.data!!, firstChallenge.id)

            // The user profile supplies the participant name and goal that startExperiment copies
            // into the new user data.
            val oldUser = firebaseProvider.firestore.collection("users").document(uid).get().await()
                .let { FirebaseMappers.userProfileFromMap(it.data!!) }

            // The batch holds a single set; awaiting it makes the commit finish (or fail into the
            // catch) before the method returns.
            firebaseProvider.firestore.runBatch { batch ->
                startExperiment(firebaseProvider.firestore, batch, firstChallengeModel, uid, oldUser)
            }.await()
        } catch (ex: Throwable) {
            Logger.error(ex)
        }
    }

    /**
     * Watches the user's open experiment: endDate equal to null, latest startDate, at most one
     * document.
     */
    override fun loadCurrentActiveExperiment(userId: String, reset: Boolean): Flow<ChallengeUserData> = callbackFlow {
        val listener = FirestoreQueryHelper.observeQuery(
            firebaseProvider.firestore.collectionGroup("UserDataOfChallenges")
                .whereEqualTo("userID", userId)
                .whereEqualTo("endDate", null)
                .orderBy("startDate", Query.Direction.DESCENDING).limit(1),
            { documents ->
                val userData = documents.firstOrNull()?.let { doc ->
                    doc.data?.let { data -> FirebaseMappers.challengeFromMap(data, doc.id) }
                } ?: ChallengeUserData("", "", "", "", Tier.Normal, "", "")


                // Equivalent to !isEmpty || reset: real data is always emitted, the placeholder
                // only when the caller asked for reset.
                if (!userData.isEmpty() || ( reset && userData.isEmpty() ) ) {
                    trySend(userData)
                }
            },
            { error ->
                cancel("loadCurrentActiveExperiment", error)
            },
            crashlytics
        )

        // callbackFlow requires awaitClose; it keeps the flow open and removes the Firestore
        // listener once the collector stops.
        awaitClose { listener.remove() }
    }

    override suspend fun listAllAteChallenges(): List<Challenge> {
        // Everything except visibilityType 0, including premium ones; Firestore's != also skips
        // documents lacking the field, and the inequality field must come first in orderBy.
        val query = firebaseProvider.firestore.collection("Challenges")
            .whereNotEqualTo("visibilityType", 0)
            .whereEqualTo("hidden", false)
            .orderBy("visibilityType", Query.Direction.ASCENDING)
            .orderBy("sequence", Query.Direction.ASCENDING)


        val querySnapshot = query.get().await()


        return querySnapshot.documents.mapNotNull { snapshot ->
            snapshot.data?.let { ChallengeMapper.fromMap(it, snapshot.id) }
        }
    }

    override suspend fun listOnboardingMoreChallenges(): List<Challenge> {
        // Given the whereIn, the result is visible free challenges of visibilityType 1 or 2,
        // grouped by type and then by sequence.
        val query = firebaseProvider.firestore.collection("Challenges")
            .whereNotEqualTo("visibilityType", 0)
            .whereIn("visibilityType", listOf(1, 2))
            .whereEqualTo("hidden", false)
            .whereEqualTo("premium", false)
            .orderBy("visibilityType", Query.Direction.ASCENDING)
            .orderBy("sequence", Query.Direction.ASCENDING)



        val querySnapshot = query.get().await()


        return querySnapshot.documents.mapNotNull { snapshot ->
            snapshot.data?.let { ChallengeMapper.fromMap(it, snapshot.id) }

        }
    }

    override suspend fun updateProfile(
        challengeId: String,
        challengeName: String?,
        challengeDescription: String?,
        imageUri: android.net.Uri?
    ) {
        // Without a signed-in user nothing is written.
        val currentUser = firebaseProvider.auth.currentUser?.uid ?: return
        val challengeRef = firebaseProvider.firestore.collection("Challenges").document(challengeId)

        val updateMap = mutableMapOf<String, Any?>()

        // A new name goes into both title and displayName; a null name leaves both untouched.
        if (challengeName != null) {
            updateMap["title"] = challengeName
            updateMap["displayName"] = challengeName
        }

        // A null or blank description removes the field rather than storing text.
        if (challengeDescription.isNullOrBlank()) {
            updateMap["description"] = FieldValue.delete()
        } else {
            updateMap["description"] = challengeDescription
        }

        if (imageUri != null) {
            // imageURL is blanked immediately, even if compression below returns null; a queued
            // task later fills the field.
            updateMap["imageURL"] = ""

            val path = compressImageToTempFile(context, imageUri)

            if (path != null) {
                // The task points at the challenge document and its imageURL field, so the
                // uploader writes the remote URL back there after upload.
                val updateTask = ImageTask(
                    type = TaskType.UPDATE,
                    imageType = ImageType.EXPERIMENT,
                    imageLocalPath = path,
                    sourceImageUrl = "/challenges/$currentUser/$challengeId",
                    architectureTargetDocumentPath = challengeRef.path,
                    imageDocumentPath = "imageURL",
                )
                imageUploader.addTask(updateTask)
            }
        }



        // Merge keeps fields not in updateMap; the returned task is not awaited, so the method can
        // return before the write completes.
        firebaseProvider.firestore.collection("Challenges").document(challengeId).set(updateMap, SetOptions.merge())
    }

    override suspend fun loadExperiment(uid: String): Flow<Challenge> = callbackFlow {
        val challengeRef = firebaseProvider.firestore.collection("Challenges").document(uid)

        val listener = FirestoreQueryHelper.observeDocument(
            challengeRef,
            { snapshot ->
                snapshot.data?.let { map ->
                    val challenge = ChallengeMapper.fromMap(map, snapshot.id)
                    // Blank-titled challenges go through the suspending send, which waits for
                    // buffer space; others use trySend, which drops the value when the buffer is
                    // full.
                    if (challenge.title.isBlank()) {
                        runBlocking { send(challenge) }
                    } else {
                        trySend(challenge)
                    }
                }
            },
            { error ->
                cancel("loadExperiment", error)
            },
            crashlytics
        )

        awaitClose {
            listener.remove()
        }
    }


    override suspend fun switchActiveExperiment(
        oldChallengeId: String,
        oldChallengeDataId: String,
        uid: String?,
        challenge: Challenge
    ): UserNetworkRequestResponse {
        return try {
            // The current user must exist and have a profile document; the assertions throw
            // otherwise, and the throws fall into the catches below.
            val currentUserId = firebaseProvider.auth.currentUser!!.uid
            val oldUser =
                firebaseProvider.firestore.collection("users").document(currentUserId).get().await().data!!
                    .let { FirebaseMappers.userProfileFromMap(it) }

            // The batch action receives this holder and may place an image task in element; it is
            // queued only after runBatch is called.
            val updateTask = Ref.ObjectRef<ImageTask>()

            firebaseProvider.firestore.runBatch(
                BatchWriteAction(this, oldChallengeId, oldChallengeDataId, uid, challenge, currentUserId, oldUser, updateTask)
            )

            updateTask.element?.let { imageUploader.addTask(it) }
            UserNetworkRequestResponse.Result(success = true)
        } catch (e: FirebaseAuthRecentLoginRequiredException) {
            UserNetworkRequestResponse.Result(
                success = false,
                errorCode = e.errorCode,
                reauthenticate = true
            )
        } catch (e: FirebaseException) {
            UserNetworkRequestResponse.Result(
                success = false,
                errorCode = e.message
            )
        } catch (e: Exception) {
            // Any other exception yields Empty rather than a result object.
            UserNetworkRequestResponse.Empty
        }
    }

    override suspend fun loadChallengeUserDataByDocumentId(lastActiveChallenge: String, challengeId: String): Flow<ChallengeUserData> = callbackFlow {
        val listener = firebaseProvider.auth.currentUser?.uid?.let {
            // The slash-separated path addresses the user-data document nested under the
            // lastActiveChallenge challenge, named by challengeId.
            val userChallengeRef = firebaseProvider.firestore.collection("Challenges").document("/$lastActiveChallenge/UserDataOfChallenges/$challengeId")

            FirestoreQueryHelper.observeDocument(
                userChallengeRef,
                { snapshot ->
                    snapshot.data?.let { map ->
                        trySend(FirebaseMappers.challengeFromMap(map, snapshot.id))
                    }
                },
                { error ->
                    cancel("loadChallengeUserDataByDocumentId", error)
                },
                crashlytics
            )
        }

        // If nobody was signed in, listener is null and the flow stays open without emitting until
        // the collector cancels.
        awaitClose {
            listener?.remove()
        }
    }

    override fun loadExperimentsByIdsAndUserDataIds(keys: List<Pair<String, String>>): Flow<ChallengeUserData> {
        // Each key pair is challenge id then user-data id; a key whose flow cannot be built yields
        // one empty placeholder instead of failing the rest.
        val userDataFlows = keys.map { key ->
            runCatching {
                FirestoreQueryHelper.documentFlow(
                    firebaseProvider.firestore.collection("Challenges").document(key.first)
                        .collection("UserDataOfChallenges").document(key.second),
                    crashlytics
                ).map {
                    it.data?.let { data -> FirebaseMappers.challengeFromMap(data, it.id) }
                        ?: ChallengeUserData("", "", "", "", Tier.Normal, "", "")
                }
            }.getOrElse {
                flowOf(ChallengeUserData("", "", "", "", Tier.Normal, "", ""))
            }
        }

        // merge interleaves all document flows as they emit, so values carry no key order; an
        // empty key list gives a flow that completes at once.
        return userDataFlows.merge()
    }

    override suspend fun loadEntriesForExperiment(uid: String): Flow<List<Entry>> = callbackFlow {
        // Entries are read from the signed-in user's own entriesByUsers tree, filtered by the
        // given user-data id and the known entry types, newest first.
        val listener = firebaseProvider.auth.currentUser?.uid?.let { currentUserId ->

            val query = firebaseProvider.firestore.collection("entriesByUsers")
                .document(currentUserId)
                .collection("entries")
                .whereEqualTo("challengeUserDataID", uid)
                .whereIn("type", EntryType.allTypes())
                .orderBy("cUNIXTimestamp", Query.Direction.DESCENDING)

            FirestoreQueryHelper.observeQuery(
                query,
                { documents ->
                    documents.filter { !it.data.isNullOrEmpty() }.map {
                        EntryUtils.fromMap(it.data!!, it.id, it.reference.path)
                    }.let {
                        trySend(it)
                    }
                },
                { error ->
                    cancel("loadChallengeUserDataByDocumentId", error)
                },
                crashlytics
            )
        }

        awaitClose { listener?.remove() }
    }

    /**
     * Live view of the default journaling challenge; if no document matches, nothing is emitted.
     */
    override suspend fun getJournalingExperiment(): Flow<Challenge> = callbackFlow {
        val query = firebaseProvider.firestore.collection("Challenges")
            .whereEqualTo("visibilityType", 0)
            .whereEqualTo("hidden", false)
            .whereEqualTo("premium", false)
            .orderBy("sequence", Query.Direction.ASCENDING)
            .limit(1)

        val listener = FirestoreQueryHelper.observeQuery(
            query,
            { documents ->
                documents.firstNotNullOfOrNull { doc ->
                    doc.data?.let { ChallengeMapper.fromMap(it, doc.id) }
                }?.let { challenge ->
                    trySend(challenge)
                }
            },
            { error ->
                cancel("getJournalingExperiment", error)
            },
            crashlytics
        )

        awaitClose {
            listener.remove()
        }
    }

    override fun loadAllPreviousExperiments(): Flow<List<ChallengeUserData>> = callbackFlow {
        // Streams every challengeType 1 user-data record of the user, newest start first,
        // re-emitting the whole list on each change.
        val listener = firebaseProvider.auth.currentUser?.uid?.let { uid ->
            FirestoreQueryHelper.observeQuery(
                firebaseProvider.firestore.collectionGroup("UserDataOfChallenges")
                    .whereEqualTo("userID", uid)
                    .whereEqualTo("challengeType", 1)
                    .orderBy("startDate", Query.Direction.DESCENDING),
                { documents ->
                    val challenges = documents.filter { it.data != null }.map { doc ->
                        FirebaseMappers.challengeFromMap(doc.data!!, doc.id)
                    }
                    trySend(challenges)

                },
                { error ->
                    cancel("loadAllPreviousExperiments", error)
                },
                crashlytics
            )
        }

        awaitClose {
            listener?.remove()
        }

    }

    /**
     * Stages the user's data of a challenge they start (no running experiment to end): the
     * participant with their name, and their goal (meta.note) as the lifestyle goal.
     */
    private fun startExperiment(firestore: FirebaseFirestore, batch: WriteBatch, challenge: Challenge, uid: String, user: User) {
        // challenge.id must be non-null; the assertion throws for an unsaved challenge.
        val challengeRef = firestore.collection("Challenges").document(challenge.id!!)
        val userData = ChallengeUserData(
            "",
            challengeRef.id,
            challenge.title,
            challenge.displayName,
            challenge.type,
            uid,
            challengeRef.collection("UserDataOfChallenges").document().id,
            lifeStyleGoal = user.meta.note,
        )
        // The user becomes the first participant under their profile name.
        userData.addParticipant(uid, user.meta.name)
        batch.set(challengeRef.collection("UserDataOfChallenges").document(), FirebaseMappers.challengeToMap(userData))
    }

    @JvmOverloads
    fun compressImageToTempFile(context: Context, uri: Uri, targetW: Int = 1080): String? {
        // The bitmap is scaled to targetW, 1080 pixels by default; @JvmOverloads also exposes a
        // Java overload without it.
        val bitmap = loadScaledBitmap(context, uri, targetW)
        return if (bitmap != null) {
            // Each call creates a new challenge*.jpg in the cache directory written at JPEG
            // quality 100; this method does not delete it, and it is returned as the local path
            // for the upload task.
            val outputFile = File.createTempFile("challenge", ".jpg", context.cacheDir)
            outputFile.outputStream().use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            }
            // Recycling frees the pixel memory once the bytes are on disk; the bitmap must not be
            // used afterwards.
            bitmap.recycle()
            outputFile.path
        } else {
            null
        }

    }


}

/**
 * Maps the call-site parameter names onto the ImageTask constructor: sourceImageUrl becomes
 * imageRemotePath, architectureTargetDocumentPath becomes documentPath, and imageDocumentPath
 * becomes fieldPath.
 */
private fun ImageTask(type: TaskType, imageType: ImageType, imageLocalPath: String, sourceImageUrl: String, architectureTargetDocumentPath: String, imageDocumentPath: String) = ImageTask(taskType = type, imageType = imageType, imageLocalPath = imageLocalPath, imageRemotePath = sourceImageUrl, documentPath = architectureTargetDocumentPath, fieldPath = imageDocumentPath)
