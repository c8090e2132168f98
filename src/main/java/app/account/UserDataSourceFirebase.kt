/*
 * Backs user account operations with Firebase: sign-up, sign-in, re-authentication, linking and
 * unlinking of sign-in providers, profile, avatar and password changes, reminders, premium status
 * and remote-config flags. One-shot calls await Firebase Tasks or AppApi calls, and most turn
 * failures into a UserNetworkRequestResponse through toErrorResponse. Field setters write single
 * dotted fields into Firestore documents without waiting for the write to finish. Live reads wrap
 * Firestore or auth-state listeners in callbackFlow, send each mapped snapshot with trySend, and
 * remove the listener in awaitClose when the collector stops. Server calls need an ID token
 * fetched first, and after sign-in callApiAfterSuccessfulAuth registers the device's messaging
 * token and then syncs the QA version.
 */
package app.account

import com.google.firebase.FirebaseApp
import android.content.Context
import android.net.Uri
import android.os.Parcelable
import app.api.isOk
import app.data.AppApi
import app.data.user.UserRepository
import app.di2.EntryUtils
import app.firestore2.FirestoreQueryHelper
import app.goal.GoalWriter
import app.image.ChildTaskContinuation
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.firebase.storage.UploadTask
import app.image.ImageTaskRepository
import app.mealdetail.compose.FirebaseMappers
import app.model.Challenge
import app.model.ChallengeUserData
import app.model.FriendNotification
import app.model.Notification
import app.model.UserMeta
import app.model.UserPremiumData
import app.model.UserSettings
import app.reminder.ReminderUpdater
import app.storage.avatarStorageMetadata
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.EmailAuthProvider
import com.google.firebase.auth.FirebaseAuthRecentLoginRequiredException
import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.auth.ktx.auth
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.WriteBatch
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.storage.ktx.storage
import com.melmevio.android.R
import com.melmevio.android.data.api.CopyQARequest
import com.melmevio.android.data.api.DeviceGroupRequest
import com.melmevio.android.data.api.PurchaseData
import com.melmevio.android.data.api.RefreshPremiumRequest
import com.melmevio.android.data.api.ResetPathRequest
import com.melmevio.android.data.api.TokenOnlyRequest
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.LoginProvider
import com.melmevio.shared.firebase.data.Reminder
import com.melmevio.shared.firebase.data.ReminderType
import com.melmevio.shared.firebase.data.SignUpMethod
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import app.crash.CrashReporter
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.cancel
import logging.AppLogger
import java.time.DayOfWeek
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Each Firebase service (auth, firestore, storage, messaging) is reached through firebaseAuthApp,
 * so every call sees the same signed-in user. remoteConfig supplies the feature flags and the QA
 * version, and api carries the server calls that need an ID token. context is used only for one
 * localized error string, and dispatcher is passed unchanged to every Firestore observer.
 */
class UserDataSourceFirebase(
    val firebaseAuthApp: Firebase,
    val remoteConfig: FirebaseRemoteConfig,
    @JvmField val context: Context,
    val api: AppApi,
    val uploadHelper: ImageTaskRepository,
    val dispatcher: CrashReporter
) : UserRepository, UserDataSource {

    /**
     * Registration is decided by the authIDs collection, not by Firebase Auth: a non-empty query
     * on the facebookID field means the id is already taken. Any failure, including a network
     * error, is logged and answered with false, so a lookup that cannot run reads as not signed
     * up.
     */
    override suspend fun isFacebookIdSignedUp(facebookId: String): Boolean {
        return try {
            val snapshot = firebaseAuthApp.firestore
                .collection("authIDs")
                .whereEqualTo("facebookID", facebookId)
                .get()
                .await()
            !snapshot.isEmpty
        } catch (e: Exception) {
            AppLogger.logger.error(e)
            false
        }
    }

    /**
     * Writes the timeline flag of one connections document. The Task from update is neither
     * awaited nor given a listener, so the call returns before the write lands. runCatching only
     * catches errors thrown while the request is being built, such as an invalid path.
     */
    override fun setEmailOptIn(doumentId: String, notifyMe: Boolean) {
        runCatching {
            // The reference is built only to get its path. The document is then addressed again by
            // that path, which points to the same document.
            val connectionRef = firebaseAuthApp.firestore.collection("connections").document(doumentId)
            firebaseAuthApp.firestore
                .document(connectionRef.path)
                .update(mapOf("notifications.timeline" to notifyMe))
        }
    }

    /**
     * The dotted key updates only lastUsedVersion_android inside meta and leaves the rest of the
     * map alone. A Firestore update fails when the document doesn't exist, and because the Task
     * isn't awaited, that failure isn't seen here.
     */
    override fun updateLastUsedVersion() {
        runCatching {
            val userId = firebaseAuthApp.auth.currentUser?.uid
            if (userId != null) {
                firebaseAuthApp.firestore
                    .collection("users")
                    .document(userId)
                    .update(mapOf("meta.lastUsedVersion_android" to "1.6.6"))
            }
        }
    }

    /**
     * Emits the reminder each time its document changes. With no signed-in user, no listener is
     * registered, so the flow stays open and never emits until the collector cancels it.
     */
    override suspend fun loadReminder(id: String): Flow<Reminder> = callbackFlow {
        var registration: ListenerRegistration? = null
        val userId = firebaseAuthApp.auth.currentUser?.uid
        if (userId != null) {
            // doc.data!! assumes the document exists, so a snapshot for a missing or deleted
            // reminder throws inside the listener instead of emitting. A listener error closes the
            // flow with that error, and the error reaches the collector.
            registration = FirestoreQueryHelper.observeDocument(
                docRef = firebaseAuthApp.firestore
                    .collection("users")
                    .document(userId)
                    .collection("reminders")
                    .document(id),
                onData = { doc -> trySend(FirebaseMappers.reminderFromMap(doc.data!!, doc.id)) },
                onError = { throwable -> close(throwable) },
                dispatcher = dispatcher
            )
        }
        // awaitClose keeps the producer suspended while the flow is collected and removes the
        // listener on cancellation. The ?. covers the signed-out case, where nothing was
        // registered.
        awaitClose { registration?.remove() }
    }

    /**
     * Result(true) needs both a successful HTTP status and a body whose isOk holds. Otherwise the
     * message comes from the body's error when there is one and falls back to the HTTP status
     * message. For example, a 500 with no body gives Result(false, response.message()). No
     * signed-in user or no token gives a plain Result(false).
     */
    override suspend fun refreshUserPremium(): UserNetworkRequestResponse {
        return try {
            // getIdToken(false) returns the cached ID token and only contacts the server once that
            // token has expired.
            val idToken = firebaseAuthApp.auth.currentUser?.getIdToken(false)?.await()?.token
            val result = if (idToken != null) {
                val response = api.refreshPremium(TokenOnlyRequest(idToken))
                if (response.isSuccessful && response.body()?.isOk() == true) {
                    UserNetworkRequestResponse.Result(true)
                } else {
                    UserNetworkRequestResponse.Result(
                        false,
                        response.body()?.error?.message ?: response.message()
                    )
                }
            } else {
                null
            }
            result ?: UserNetworkRequestResponse.Result(false)
        } catch (e: Exception) {
            AppLogger.logger.warn(e)
            toErrorResponse(e)
        }
    }

    /**
     * A credential that isn't an AuthCredential returns Result(false) before any network call.
     * After sign-in, success also depends on callApiAfterSuccessfulAuth. When that returns false,
     * the result is false but the user stays signed in, because nothing here signs out.
     */
    override suspend fun loginWithAuthCredential(credential: Parcelable): UserNetworkRequestResponse {
        val authCredential = credential as? AuthCredential
            ?: return UserNetworkRequestResponse.Result(false)
        return try {
            val authResult = firebaseAuthApp.auth.signInWithCredential(authCredential).await()
            val success = if (authResult?.user != null) callApiAfterSuccessfulAuth() else false
            UserNetworkRequestResponse.Result(success)
        } catch (e: Exception) {
            toErrorResponse(e)
        }
    }

    /**
     * Returns false when signed out or when no token is available. Otherwise it returns whether
     * the server accepted the messaging token into the device group.
     */
    override suspend fun updateUserToken(fcmToken: String): Boolean {
        val idToken = firebaseAuthApp.auth.currentUser?.getIdToken(false)?.await()?.token
            ?: return false
        return registerFcmDeviceToken(fcmToken, idToken)
    }

    /**
     * Reads the auth state synchronously. It reflects whatever user Firebase Auth has restored or
     * signed in at the moment of the call.
     */
    override val isLoggedIn: Boolean
        get() = firebaseAuthApp.auth.currentUser != null

    override suspend fun deleteAvatar(): UserNetworkRequestResponse {
        return try {
            // When signed out, the NullPointerException is caught and reported as Empty.
            val user = firebaseAuthApp.auth.currentUser!!
            // Deletes the object at avatars/uid, then runs the two continuations in order. The
            // await fails as soon as any step fails, so Result(true) comes back only after the
            // whole chain completes.
            firebaseAuthApp.storage.reference.child("/avatars/" + user.uid)
                .delete()
                .continueWithTask(AvatarUrlContinuation(user, 1) as Continuation<Void, Task<Void>>)
                .continueWithTask(AvatarUrlUpdater(this, 1) as Continuation<Void, Task<Void>>)
                .await()
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            AppLogger.logger.warn(e)
            toErrorResponse(e)
        }
    }

    /**
     * Returns true once signOut has run, whatever happened with the device group. It returns false
     * only when signOut itself throws.
     */
    override suspend fun logout(): Boolean {
        return runCatching {
            // Leave the device group first; a failure or timeout here must not block signing out
            runCatching {
                // The timeout limits the token fetches and the server call to 2000 ms in total.
                // The TimeoutCancellationException, like any other error here, is caught by the
                // inner runCatching, so signOut still runs afterwards.
                withTimeout(2000L) {
                    val idToken = firebaseAuthApp.auth.currentUser?.getIdToken(false)?.await()?.token
                        ?: return@withTimeout null
                    val fcmToken = firebaseAuthApp.messaging.token.await()
                        ?: return@withTimeout null
                    api.removeFromDeviceGroup(DeviceGroupRequest(fcmToken, idToken))
                }
            }
            firebaseAuthApp.auth.signOut()
            true
        }.getOrElse { throwable ->
            AppLogger.logger.warn(throwable)
            false
        }
    }

    /**
     * Re-emits the premium part of users/uid on every change. Snapshots without data, such as one
     * for a missing document, are skipped instead of emitted.
     */
    override suspend fun getUserPremium(): Flow<UserPremiumData> = callbackFlow {
        var registration: ListenerRegistration? = null
        val userId = firebaseAuthApp.auth.currentUser?.uid
        if (userId != null) {
            registration = FirestoreQueryHelper.observeDocument(
                docRef = firebaseAuthApp.firestore.collection("users").document(userId),
                onData = { doc -> doc.data?.let { trySend(FirebaseMappers.userFromMap(it).premiumData) } },
                onError = { throwable -> close(throwable) },
                dispatcher = dispatcher
            )
        }
        awaitClose { registration?.remove() }
    }

    override suspend fun signUpNewUser(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        challenge: Challenge,
        startDayOffset: Int
    ): UserNetworkRequestResponse {
        return try {
            // createUserWithEmailAndPassword also signs the new account in, which createNewUser
            // needs because it reads currentUser. A null credential and socialId make
            // createNewUser record Email as the sign-up method and skip the authIDs entry. If the
            // account is created but the batch fails, the error is returned and the auth account
            // remains.
            firebaseAuthApp.auth.createUserWithEmailAndPassword(email, password).await()
            createNewUser(firstName, lastName, challenge, null, null, startDayOffset)
        } catch (e: Exception) {
            toErrorResponse(e)
        }
    }

    /**
     * Remote Config returns false for a key that has neither a fetched nor a default value.
     */
    override fun isReviewPopUpEnabled(): Boolean =
        remoteConfig["review_popUp_enabled_android"].asBoolean()

    /**
     * asLong() gives 0 for an absent key. toInt() keeps only the low 32 bits, so 4294967297
     * becomes 1.
     */
    override fun getMinimumRequiredVersion(): Int =
        remoteConfig["minimumRequiredVersion_android"].asLong().toInt()

    /**
     * Success only means Firebase accepted the request. Rejections, such as a malformed address,
     * come back as FirebaseException messages through toErrorResponse.
     */
    override suspend fun sendPasswordResetEmail(email: String): UserNetworkRequestResponse {
        return try {
            firebaseAuthApp.auth.sendPasswordResetEmail(email).await()
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            toErrorResponse(e)
        }
    }

    /**
     * Same conversion as getMinimumRequiredVersion, so an absent key gives 0.
     */
    override fun getOnboardingType(): Int =
        remoteConfig["onboardingType_android"].asLong().toInt()

    /**
     * Does nothing when signed out. The stored value is system.value, not the enum name, and the
     * update Task isn't awaited.
     */
    override fun setMeasurementSystem(system: UserMeasurementSystem) {
        val userId = firebaseAuthApp.auth.currentUser?.uid ?: return
        firebaseAuthApp.firestore
            .collection("users")
            .document(userId)
            .update(mapOf("settings.measurement_system" to system.value))
    }

    /**
     * Observes the given user id directly, without checking who is signed in. It emits only when
     * the document has data and the mapped user has a non-null meta; other snapshots are dropped.
     */
    override suspend fun loadUserMeta(userId: String): Flow<UserMeta> = callbackFlow {
        val registration = FirestoreQueryHelper.observeDocument(
            docRef = firebaseAuthApp.firestore.collection("users").document(userId),
            onData = { doc ->
                doc.data?.let { FirebaseMappers.userFromMap(it).meta }?.let { trySend(it) }
            },
            onError = { throwable -> close(throwable) },
            dispatcher = dispatcher
        )
        awaitClose { registration.remove() }
    }

    /**
     * The name comes from the Firestore field meta.name and the email from the auth user captured
     * when collection starts, so every document change emits both. Missing values become empty
     * strings.
     */
    override fun loadUserNameAndEmail(): Flow<Pair<String, String>> = callbackFlow {
        var registration: ListenerRegistration? = null
        val user = firebaseAuthApp.auth.currentUser
        if (user != null) {
            registration = FirestoreQueryHelper.observeDocument(
                docRef = firebaseAuthApp.firestore.collection("users").document(user.uid),
                onData = { doc ->
                    trySend(Pair(doc.getString("meta.name").orEmpty(), user.email.orEmpty()))
                },
                onError = { throwable -> close(throwable) },
                dispatcher = dispatcher
            )
        }
        awaitClose { registration?.remove() }
    }

    /**
     * Matches notifications whose assignedID is either the user's id or the fixed value in the
     * list, newest date first. A null limit streams every match, and a limit of n keeps only the n
     * newest. Each snapshot is mapped as a whole, so any change re-emits the full list.
     */
    override fun loadNotifications(limit: Int?): Flow<List<Notification>> = callbackFlow {
        var registration: ListenerRegistration? = null
        val userId = firebaseAuthApp.auth.currentUser?.uid
        if (userId != null) {
            val query = firebaseAuthApp.firestore
                .collection("notifications")
                .whereIn("assignedID", listOf(userId, "Ate"))
                .orderBy("date", Query.Direction.DESCENDING)
            registration = FirestoreQueryHelper.observeQuery(
                query = if (limit != null) query.limit(limit.toLong()) else query,
                onData = { snapshot ->
                    trySend(FirestoreQueryHelper.mapNotifications(snapshot))
                },
                onError = { throwable -> close(throwable) },
                dispatcher = dispatcher
            )
        }
        awaitClose { registration?.remove() }
    }

    /**
     * Stores seconds since the epoch, reading the current time as UTC; for example,
     * 1970-01-01T00:01 gives 60. Errors raised while building the update are swallowed, and the
     * write itself isn't awaited.
     */
    override fun updateLastSeen() {
        runCatching {
            val userId = firebaseAuthApp.auth.currentUser?.uid
            if (userId != null) {
                val utcSeconds = EntryUtils.utcNow().toEpochSecond(ZoneOffset.UTC)
                firebaseAuthApp.firestore
                    .collection("users")
                    .document(userId)
                    .update(mapOf("meta.notificationsListLastSeenDate" to utcSeconds))
            }
        }
    }

    /**
     * Fetches an access token from the auth instance, not from the user's getIdToken, and hands it
     * to callUpdateUserQAVersionWithIdToken. Being signed out or getting a null token skips the
     * sync. Any exception is only logged.
     */
    override suspend fun updateUserQAVersion(): Boolean {
        try {
            if (isLoggedIn) {
                val token = firebaseAuthApp.auth.getAccessToken(false).await().token
                if (token != null) {
                    AppLogger.logger.debug("Token fetched")
                    callUpdateUserQAVersionWithIdToken(token)
                }
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e)
        }
        return false
    }

    override suspend fun signUpNewUser(
        credential: Parcelable,
        socialId: String,
        firstName: String,
        lastName: String,
        challenge: Challenge,
        startDayOffset: Int
    ): UserNetworkRequestResponse {
        return try {
            // A credential that isn't an AuthCredential throws ClassCastException here and is
            // reported as Empty.
            val authCredential = credential as AuthCredential
            // Only Google sign-ups are checked against authIDs before anything is created. A
            // Google id that is already taken returns the localized error, and no sign-in happens.
            val isRegistered = if (authCredential.provider == "google.com") {
                isGoogleIdSignedUp(socialId)
            } else {
                true
            }
            if (isRegistered) {
                return UserNetworkRequestResponse.Result(
                    false,
                    context.getString(R.string.error_google_registered)
                )
            }
            // Signing in first makes the social account the current user, which createNewUser
            // requires. The credential and socialId are passed on, and createNewUser uses the
            // credential to pick the sign-up method and the authIDs reference.
            firebaseAuthApp.auth.signInWithCredential(authCredential).await()
            createNewUser(firstName, lastName, challenge, authCredential, socialId, startDayOffset)
        } catch (e: Exception) {
            toErrorResponse(e)
        }
    }

    /**
     * Same pattern as setEmailOptIn, but writes the chat flag of the connection. The write isn't
     * awaited, and runCatching only covers errors raised while the call is being built.
     */
    override fun updateUserStatus(doumentId: String, status: Boolean) {
        runCatching {
            val connectionRef = firebaseAuthApp.firestore.collection("connections").document(doumentId)
            firebaseAuthApp.firestore
                .document(connectionRef.path)
                .update(mapOf("notifications.chat" to status))
        }
    }

    /**
     * Steps run in order and stop at the first failure: ID token, messaging token, device-group
     * registration, then the QA version sync, whose result becomes the return value. The login
     * methods call this right after sign-in, so a false here makes the login report failure.
     * Exceptions from the token fetches aren't caught here and propagate to the caller.
     */
    override suspend fun callApiAfterSuccessfulAuth(): Boolean {
        val idToken = firebaseAuthApp.auth.currentUser?.getIdToken(false)?.await()?.token
            ?: return false
        val fcmToken = firebaseAuthApp.messaging.token.await() ?: return false
        if (!registerFcmDeviceToken(fcmToken, idToken)) {
            return false
        }
        return callUpdateUserQAVersionWithIdToken(idToken)
    }

    /**
     * Looks up the one connection between the signed-in user and relationId. A missing or
     * non-Boolean flag counts as false. The emitted id is the connection document's id, the same
     * kind of id that setEmailOptIn and updateUserStatus use to address connections. If no
     * connection matches, nothing is emitted.
     */
    override fun loadNotificationSettingsForUser(relationId: String): Flow<FriendNotification> =
        callbackFlow {
            var registration: ListenerRegistration? = null
            val userId = firebaseAuthApp.auth.currentUser?.uid
            if (userId != null) {
                registration = FirestoreQueryHelper.observeQuery(
                    query = firebaseAuthApp.firestore
                        .collection("connections")
                        .whereEqualTo("relationID", relationId)
                        .whereEqualTo("userID", userId)
                        .limit(1L),
                    onData = { snapshot ->
                        snapshot.firstOrNull()
                            ?.let { doc ->
                                FriendNotification(
                                    doc.get("notifications.timeline") as? Boolean ?: false,
                                    doc.get("notifications.chat") as? Boolean ?: false,
                                    doc.id
                                )
                            }
                            ?.let { trySend(it) }
                    },
                    onError = { throwable -> close(throwable) },
                    dispatcher = dispatcher
                )
            }
            awaitClose { registration?.remove() }
        }

    override suspend fun createReminder(
        type: ReminderType,
        enabled: Boolean,
        time: LocalTime,
        message: String
    ) {
        val userId = firebaseAuthApp.auth.currentUser?.uid ?: return
        val reminderRef = firebaseAuthApp.firestore
            .collection("users")
            .document(userId)
            .collection("reminders")
            .document()
        // Next sequence follows the last reminder; falls back to 0 on timeout or failure
        val nextSequence = runCatching {
            withTimeoutOrNull(3000L) {
                // listUserReminders is ordered by ascending sequence, so last() holds the highest
                // value: sequences 0, 1, 4 give 5. An empty list makes last() throw
                // NoSuchElementException, which runCatching turns into 0. A signed-out flow never
                // emits, so the timeout also gives 0.
                listUserReminders().first().last().sequence + 1
            } ?: 0
        }.getOrDefault(0)
        // The Task from runBatch isn't awaited, so the method can return before the reminder is
        // stored.
        firebaseAuthApp.firestore.runBatch(
            ReminderWriter(type, message, enabled, time, nextSequence, reminderRef)
        )
    }

    /**
     * Uploads the file to avatars/uid with the shared storage metadata, then runs the
     * continuations in order. The await covers the whole chain, so the log line and Result(true)
     * only follow a completed chain. A signed-out call returns Result(false) without uploading.
     * The object path is the same one deleteAvatar removes.
     */
    override suspend fun updateAvatar(uri: Uri): UserNetworkRequestResponse {
        return try {
            val user = firebaseAuthApp.auth.currentUser
                ?: return UserNetworkRequestResponse.Result(false)
            val child = firebaseAuthApp.storage.reference.child("/avatars/" + user.uid)
            child.putFile(uri, avatarStorageMetadata())
                .continueWithTask(ChildTaskContinuation(child, 1) as Continuation<UploadTask.TaskSnapshot, Task<Uri>>)
                .continueWith(AvatarUrlContinuation(user, 0) as Continuation<Uri, Uri>)
                .continueWithTask(AvatarUrlUpdater(this, 0) as Continuation<Uri, Task<Void>>)
                .await()
            AppLogger.logger.debug("Uploaded image path: " + child.path)
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            AppLogger.logger.warn(e)
            toErrorResponse(e)
        }
    }

    /**
     * Skipped without notice when signed out, and the write isn't awaited.
     */
    override fun setCameraSavePhoto(savePhoto: Boolean) {
        val userId = firebaseAuthApp.auth.currentUser?.uid ?: return
        firebaseAuthApp.firestore
            .collection("users")
            .document(userId)
            .update(mapOf("settings.camera_save_photo" to savePhoto))
    }

    /**
     * Unlike refreshUserPremium, a failed response gives Result(false) with no message. A missing
     * ID token also gives Result(false).
     */
    override suspend fun resetPath(): UserNetworkRequestResponse {
        return try {
            val idToken = firebaseAuthApp.auth.currentUser?.getIdToken(false)?.await()?.token
            val result = if (idToken != null) {
                val response = api.resetPath(ResetPathRequest(idToken))
                UserNetworkRequestResponse.Result(
                    response.isSuccessful && response.body()?.isOk() == true
                )
            } else {
                null
            }
            result ?: UserNetworkRequestResponse.Result(false)
        } catch (e: Exception) {
            AppLogger.logger.warn(e)
            toErrorResponse(e)
        }
    }

    /**
     * Does nothing when signed out. Errors from delete, including the recent-login requirement,
     * aren't caught here and reach the caller.
     */
    override suspend fun deleteUser() {
        firebaseAuthApp.auth.currentUser?.delete()?.await()
    }

    /**
     * Emits settings mapped from every users/uid snapshot, including snapshots without data.
     * getUserMetricsSystem takes the first emission.
     */
    override fun getUserSettings(): Flow<UserSettings> = callbackFlow {
        var registration: ListenerRegistration? = null
        val userId = firebaseAuthApp.auth.currentUser?.uid
        if (userId != null) {
            registration = FirestoreQueryHelper.observeDocument(
                docRef = firebaseAuthApp.firestore.collection("users").document(userId),
                onData = { doc ->
                    trySend(FirebaseMappers.userSettingsFromSnapshot(doc))
                },
                onError = { throwable -> close(throwable) },
                dispatcher = dispatcher
            )
        }
        awaitClose { registration?.remove() }
    }

    /**
     * Checks the password against the current user. A signed-out call returns Result(false). A
     * wrong password or the need for a new login comes back through toErrorResponse.
     */
    override suspend fun reAuthenticateWithPassword(
        email: String,
        password: String
    ): UserNetworkRequestResponse {
        return try {
            val user = firebaseAuthApp.auth.currentUser
                ?: return UserNetworkRequestResponse.Result(false)
            user.reauthenticate(EmailAuthProvider.getCredential(email, password)).await()
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            AppLogger.logger.error(e)
            toErrorResponse(e)
        }
    }

    /**
     * Same check as isFacebookIdSignedUp, on the googleID field. signUpNewUser relies on it, and
     * because a failed query returns false, a Google sign-up goes ahead when the lookup cannot
     * run.
     */
    override suspend fun isGoogleIdSignedUp(googleId: String): Boolean {
        return try {
            val snapshot = firebaseAuthApp.firestore
                .collection("authIDs")
                .whereEqualTo("googleID", googleId)
                .get()
                .await()
            !snapshot.isEmpty
        } catch (e: Exception) {
            AppLogger.logger.error(e)
            false
        }
    }

    override fun removeReminder(reminderId: String) {
        val userId = firebaseAuthApp.auth.currentUser?.uid ?: return
        val reminderRef = firebaseAuthApp.firestore
            .collection("users")
            .document(userId)
            .collection("reminders")
            .document(reminderId)
        // A single delete sent as a batch and committed without waiting. Firestore accepts
        // deleting a document that doesn't exist, so an unknown id does nothing.
        firebaseAuthApp.firestore.batch().delete(reminderRef).commit()
    }

    /**
     * Like loginWithAuthCredential: even when sign-in returns a user, callApiAfterSuccessfulAuth
     * must also succeed before the result is true.
     */
    override suspend fun loginWithPassword(email: String, password: String): UserNetworkRequestResponse {
        return try {
            val authResult = firebaseAuthApp.auth.signInWithEmailAndPassword(email, password).await()
            val success = if (authResult?.user != null) callApiAfterSuccessfulAuth() else false
            UserNetworkRequestResponse.Result(success)
        } catch (e: Exception) {
            AppLogger.logger.error(e)
            toErrorResponse(e)
        }
    }

    override suspend fun updateReminder(
        reminderId: String,
        enabled: Boolean,
        time: LocalTime,
        message: String
    ) {
        // Addresses an existing reminder by id in the signed-in user's reminders. When signed out
        // it does nothing, and the batch isn't awaited.
        val userId = firebaseAuthApp.auth.currentUser?.uid ?: return
        val reminderRef = firebaseAuthApp.firestore
            .collection("users")
            .document(userId)
            .collection("reminders")
            .document(reminderId)
        firebaseAuthApp.firestore.runBatch(ReminderUpdater(message, enabled, time, reminderRef))
    }

    /**
     * Sends the purchase token and sku to the server along with the ID token. The result follows
     * the same rules as refreshUserPremium.
     */
    override suspend fun refreshUserPremium(sku: String, purchaseToken: String): UserNetworkRequestResponse {
        return try {
            val idToken = firebaseAuthApp.auth.currentUser?.getIdToken(false)?.await()?.token
            val result = if (idToken != null) {
                val response = api.refreshPremiumPurchase(
                    RefreshPremiumRequest(PurchaseData(purchaseToken, sku), idToken)
                )
                if (response.isSuccessful && response.body()?.isOk() == true) {
                    UserNetworkRequestResponse.Result(true)
                } else {
                    UserNetworkRequestResponse.Result(
                        false,
                        response.body()?.error?.message ?: response.message()
                    )
                }
            } else {
                null
            }
            result ?: UserNetworkRequestResponse.Result(false)
        } catch (e: Exception) {
            AppLogger.logger.warn(e)
            toErrorResponse(e)
        }
    }

    /**
     * Observes a document in Challenges by id without any auth check. Each snapshot is mapped to a
     * pair of integers.
     */
    override suspend fun loadChallengeProgress(challengeId: String): Flow<Pair<Int, Int>> = callbackFlow {
        val registration = FirestoreQueryHelper.observeDocument(
            docRef = firebaseAuthApp.firestore.collection("Challenges").document(challengeId),
            onData = { doc -> trySend(FirebaseMappers.challengeProgressFromSnapshot(doc)) },
            onError = { throwable -> close(throwable) },
            dispatcher = dispatcher
        )
        awaitClose { registration.remove() }
    }

    /**
     * Reads users/uid once and compares its meta.qaVersion with the QAs_version remote value. If
     * the remote value isn't newer, it returns true without a server call: remote 5 against stored
     * 5 gives true, while remote 5 against stored 3 asks the server to copy version 5. A missing
     * document, meta or qaVersion returns false, and any exception is logged and gives false.
     */
    suspend fun callUpdateUserQAVersionWithIdToken(idToken: String): Boolean {
        try {
            val userId = firebaseAuthApp.auth.currentUser?.uid ?: return false
            AppLogger.logger.debug("User is logged in")
            val snapshot = firebaseAuthApp.firestore
                .collection("users")
                .document(userId)
                .get()
                .await()
            AppLogger.logger.debug("User fetched")
            val data = snapshot.data ?: return false
            val currentVersion = FirebaseMappers.userFromMap(data).meta?.qaVersion ?: return false
            val remoteVersion = remoteConfig["QAs_version"].asLong()
            AppLogger.logger.debug("Remote config fetched")
            if (remoteVersion <= currentVersion.toLong()) {
                return true
            }
            AppLogger.logger.debug("Token fetched")
            val response = api.copyQAs(CopyQARequest(remoteVersion, idToken))
            // Only the body's isOk decides here, not the HTTP status, and a null body gives false.
            return response.body()?.isOk() == true
        } catch (e: Exception) {
            AppLogger.logger.error(e)
        }
        return false
    }

    /**
     * Same check on the appleID field, again giving false on failure.
     */
    override suspend fun isAppleIdSignedUp(appleId: String): Boolean {
        return try {
            val snapshot = firebaseAuthApp.firestore
                .collection("authIDs")
                .whereEqualTo("appleID", appleId)
                .get()
                .await()
            !snapshot.isEmpty
        } catch (e: Exception) {
            AppLogger.logger.error(e)
            false
        }
    }

    /**
     * runBatch commits every write in UserCreationBatch together and is awaited, so Result(true)
     * means all of them succeeded and an error means none were applied.
     */
    suspend fun createNewUser(
        firstName: String,
        lastName: String,
        challenge: Challenge,
        credential: Parcelable?,
        socialId: String?,
        startDayOffset: Int
    ): UserNetworkRequestResponse {
        return try {
            // Requires a signed-in user. Callers sign in or create the account before calling
            // this. If no one is signed in, the NullPointerException is reported as Empty.
            val user = firebaseAuthApp.auth.currentUser!!
            val userId = user.uid
            AppLogger.logger.debug("User id to fill data: " + userId)
            val challenges = firebaseAuthApp.firestore.collection("Challenges")
            val userRef = firebaseAuthApp.firestore.collection("users").document(userId)
            // An authIDs document keyed by the uid is prepared only for Apple, Facebook and Google
            // credentials. Email sign-ups and a null credential pass null instead.
            val authIdsRef = (credential as? AuthCredential)?.let {
                when (toLoginProvider(it.provider)) {
                    LoginProvider.APPLE, LoginProvider.FACEBOOK, LoginProvider.GOOGLE ->
                        firebaseAuthApp.firestore.collection("authIDs").document(userId)
                    else -> null
                }
            }
            // EMAIL and UNKNOWN providers, as well as a missing credential, all fall back to
            // SignUpMethod.Email.
            val signUpMethod = (credential as? AuthCredential)?.let {
                when (toLoginProvider(it.provider)) {
                    LoginProvider.APPLE -> SignUpMethod.Apple
                    LoginProvider.FACEBOOK -> SignUpMethod.Facebook
                    LoginProvider.GOOGLE -> SignUpMethod.Google
                    else -> SignUpMethod.Email
                }
            } ?: SignUpMethod.Email
            firebaseAuthApp.firestore.runBatch(
                UserCreationBatch(
                    userRef,
                    firstName,
                    lastName,
                    startDayOffset,
                    signUpMethod,
                    authIdsRef,
                    challenge,
                    challenges,
                    userId,
                    this,
                    credential,
                    socialId
                )
            ).await()
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            AppLogger.logger.error(e)
            toErrorResponse(e)
        }
    }

    /**
     * Unlinks the provider from the auth user first, then removes only that provider's key from
     * authIDs/uid with FieldValue.delete(). If the unlink fails, Firestore is untouched. If the
     * field delete fails afterwards, the error is returned even though the provider is already
     * unlinked. EMAIL only unlinks.
     */
    override suspend fun unlinkAuthProvider(provider: LoginProvider): UserNetworkRequestResponse {
        return try {
            val user = firebaseAuthApp.auth.currentUser
                ?: return UserNetworkRequestResponse.Result(false)
            user.unlink(toProviderId(provider)).await()
            when (provider) {
                LoginProvider.APPLE, LoginProvider.FACEBOOK, LoginProvider.GOOGLE -> {
                    val key = toLoginProviderKey(toProviderId(provider))
                    firebaseAuthApp.firestore
                        .collection("authIDs")
                        .document(user.uid)
                        .update(mapOf(key to FieldValue.delete()))
                        .await()
                }
                else -> AppLogger.logger.info("No update is necessary")
            }
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            AppLogger.logger.warn(e)
            toErrorResponse(e)
        }
    }

    /**
     * Only queues a set on the given batch. Nothing is written until the caller commits that
     * batch.
     */
    fun createUserDataOfChallenges(
        userId: String,
        userName: String,
        note: String,
        challenge: Challenge,
        reference: DocumentReference,
        batch: WriteBatch
    ) {
        val referenceId = reference.id
        val userDataId = reference.collection("UserDataOfChallenges").document().id
        val userData = ChallengeUserData(
            "",
            referenceId,
            challenge.title,
            challenge.displayName,
            challenge.type,
            userId,
            userDataId,
            lifeStyleGoal = note
        )
        // The given user is added as a participant under userName before the object is turned into
        // a map, so the stored map already includes that participant.
        userData.addParticipant(userId, userName)
        val map = FirebaseMappers.toMap(userData)
        val userDataRef = reference.collection("UserDataOfChallenges").document()
        batch.set(userDataRef, map)
        AppLogger.logger.debug("UserDataOfChallenges created with path: " + userDataRef.path)
    }

    /**
     * Streams the reminders by ascending sequence, the order createReminder relies on to find the
     * highest sequence. Documents without data are dropped by mapNotNull.
     */
    override suspend fun listUserReminders(): Flow<List<Reminder>> = callbackFlow {
        var registration: ListenerRegistration? = null
        val userId = firebaseAuthApp.auth.currentUser?.uid
        if (userId != null) {
            registration = FirestoreQueryHelper.observeQuery(
                query = firebaseAuthApp.firestore
                    .collection("users")
                    .document(userId)
                    .collection("reminders")
                    .orderBy("sequence", Query.Direction.ASCENDING),
                onData = { snapshot ->
                    trySend(snapshot.mapNotNull { doc -> doc.data?.let { FirebaseMappers.reminderFromMap(it, doc.id) } })
                },
                onError = { throwable -> close(throwable) },
                dispatcher = dispatcher
            )
        }
        awaitClose { registration?.remove() }
    }

    /**
     * FirebaseAuthRecentLoginRequiredException is itself a FirebaseException, so it must be
     * matched first. Only this case passes errorCode and the extra true flag. Anything else that
     * isn't a FirebaseException, such as a network error, a failed cast or a null assertion,
     * becomes Empty.
     */
    fun toErrorResponse(e: Throwable): UserNetworkRequestResponse {
        return when (e) {
            is FirebaseAuthRecentLoginRequiredException ->
                UserNetworkRequestResponse.Result(false, e.errorCode, true)
            is FirebaseException -> UserNetworkRequestResponse.Result(false, e.message)
            else -> UserNetworkRequestResponse.Empty
        }
    }

    /**
     * False for a signed-out user as well as for a non-anonymous one.
     */
    override fun isAnonymousUser(): Boolean {
        return firebaseAuthApp.auth.currentUser?.isAnonymous == true
    }

    /**
     * True only for a successful HTTP status with an ok body. Transport errors are thrown to the
     * caller.
     */
    suspend fun registerFcmDeviceToken(fcmToken: String, idToken: String): Boolean {
        val response = api.addToDeviceGroup(DeviceGroupRequest(fcmToken, idToken))
        return response.isSuccessful && response.body()?.isOk() == true
    }

    /**
     * Same result rules as refreshUserPremium. Here runCatching also catches Errors and coroutine
     * cancellation, and everything it catches is logged and mapped by toErrorResponse.
     */
    override suspend fun runHouseKeeping(): UserNetworkRequestResponse {
        return runCatching {
            val idToken = firebaseAuthApp.auth.currentUser?.getIdToken(false)?.await()?.token
            val result = if (idToken != null) {
                val response = api.housekeeping(TokenOnlyRequest(idToken))
                if (response.isSuccessful && response.body()?.isOk() == true) {
                    UserNetworkRequestResponse.Result(true)
                } else {
                    UserNetworkRequestResponse.Result(
                        false,
                        response.body()?.error?.message ?: response.message()
                    )
                }
            } else {
                null
            }
            result ?: UserNetworkRequestResponse.Result(false)
        }.getOrElse { throwable ->
            AppLogger.logger.warn(throwable)
            toErrorResponse(throwable)
        }
    }

    /**
     * Another name for toLoginProviderKey, with the same mapping.
     */
    fun toFirestoreProviderKey(providerId: String) = toLoginProviderKey(providerId)

    /**
     * Turns a Firebase provider id into the field name used in authIDs, the same fields that
     * isGoogleIdSignedUp and the other lookups query. For example, google.com becomes googleID.
     */
    fun toLoginProviderKey(providerId: String): String {
        return when (providerId) {
            "facebook.com" -> "facebookID"
            "google.com" -> "googleID"
            "apple.com" -> "appleID"
            else -> TODO()
        }
    }

    /**
     * Gives one entry per providerData item of the current user, in the same order, with
     * unrecognized provider ids as UNKNOWN. Returns an empty list when signed out.
     */
    override fun getLoginProviders(): List<LoginProvider> {
        return firebaseAuthApp.auth.currentUser?.providerData
            ?.map { toLoginProvider(it.providerId) }
            ?.toList()
            ?: emptyList()
    }

    /**
     * Reverse of toProviderId for the four known ids. Any other id maps to UNKNOWN instead of
     * failing.
     */
    fun toLoginProvider(providerId: String): LoginProvider {
        return when (providerId) {
            "apple.com" -> LoginProvider.APPLE
            "google.com" -> LoginProvider.GOOGLE
            "facebook.com" -> LoginProvider.FACEBOOK
            "password" -> LoginProvider.EMAIL
            else -> LoginProvider.UNKNOWN
        }
    }

    /**
     * Registers an AuthStateObserver whose values are sent into the flow, and removes it from the
     * same auth instance when collection stops.
     */
    override suspend fun currentUserId(): Flow<String> = callbackFlow {
        val listener = AuthStateObserver { trySend(it) }
        val auth = firebaseAuthApp.auth
        auth.addAuthStateListener(listener)
        awaitClose { firebaseAuthApp.auth.removeAuthStateListener(listener) }
    }

    /**
     * Maps each known provider to the id Firebase Auth uses, in the form that unlinkAuthProvider
     * passes to unlink.
     */
    fun toProviderId(provider: LoginProvider): String {
        return when (provider) {
            LoginProvider.APPLE -> "apple.com"
            LoginProvider.FACEBOOK -> "facebook.com"
            LoginProvider.GOOGLE -> "google.com"
            LoginProvider.EMAIL -> "password"
            LoginProvider.UNKNOWN -> TODO()
        }
    }

    override fun loadUserAvatar(): Flow<String> = callbackFlow {
        var registration: ListenerRegistration? = null
        val user = firebaseAuthApp.auth.currentUser
        if (user != null) {
            registration = FirestoreQueryHelper.observeDocument(
                docRef = firebaseAuthApp.firestore.collection("users").document(user.uid),
                // A user without an avatar gets an empty value, so the screens that wait for one go on.
                onData = { doc -> trySend(FirebaseMappers.avatarFromSnapshot(doc).orEmpty()) },
                onError = { throwable -> close(throwable) },
                dispatcher = dispatcher
            )
        }
        awaitClose { registration?.remove() }
    }

    /**
     * Only Sunday is stored as 0. Every other day, Monday and Saturday alike, is stored as 1. When
     * signed out nothing is written.
     */
    override fun setWeekStart(weekStartDay: DayOfWeek) {
        val userId = firebaseAuthApp.auth.currentUser?.uid ?: return
        val dayValue = when (weekStartDay) {
            DayOfWeek.SUNDAY -> 0
            else -> 1
        }
        firebaseAuthApp.firestore
            .collection("users")
            .document(userId)
            .update(mapOf("settings.weekStartDay" to dayValue))
    }

    /**
     * The count is the size of the unreadMessages array. A missing field, or one that isn't a
     * list, counts as 0.
     */
    override fun loadUserUnReadMessages(): Flow<Int> = callbackFlow {
        var registration: ListenerRegistration? = null
        val user = firebaseAuthApp.auth.currentUser
        if (user != null) {
            registration = FirestoreQueryHelper.observeDocument(
                docRef = firebaseAuthApp.firestore.collection("users").document(user.uid),
                onData = { doc ->
                    val count = (doc.get("unreadMessages") as? List<*>)?.size ?: 0
                    trySend(count.toInt())
                },
                onError = { throwable -> close(throwable) },
                dispatcher = dispatcher
            )
        }
        awaitClose { registration?.remove() }
    }

    /**
     * Suspends until getUserSettings emits once, then converts its measurement system. When signed
     * out that flow never emits, so this call waits until its caller is cancelled.
     */
    override suspend fun getUserMetricsSystem(): UserMeasurementSystem {
        return getUserSettings().take(1).first().measurementSystem.calculateMetricsSystem()
    }

    /**
     * Null when signed out.
     */
    override fun getUserId(): String? {
        return firebaseAuthApp.auth.currentUser?.uid
    }

    /**
     * On every change, emits whether users/id exists, without any auth check.
     */
    override suspend fun observeFavorite(id: String): Flow<Boolean> = callbackFlow {
        val registration = FirestoreQueryHelper.observeDocument(
            docRef = firebaseAuthApp.firestore.collection("users").document(id),
            onData = { doc -> trySend(doc.exists()) },
            onError = { throwable -> close(throwable) },
            dispatcher = dispatcher
        )
        awaitClose { registration.remove() }
    }

    override suspend fun updateProfileNameAndEmail(
        name: String?,
        emailUpdate: String?,
        password: String?
    ): UserNetworkRequestResponse {
        return try {
            // Changing the email needs a password provider and the current password. The user
            // re-authenticates first, because updateEmail requires a recent login. Without a
            // password provider, first throws NoSuchElementException. A null password throws
            // NullPointerException. Both are reported as Empty.
            if (emailUpdate != null) {
                val user = firebaseAuthApp.auth.currentUser!!
                val email = user.providerData.first { it.providerId == "password" }.email
                user.reauthenticate(EmailAuthProvider.getCredential(email!!, password!!)).await()
                user.updateEmail(emailUpdate).await()
            }
            // Runs after any email change, so a failure here leaves the new email in place. The
            // auth profile update is awaited, but the Firestore meta.name write is not.
            if (name != null) {
                val request = UserProfileChangeRequest.Builder()
                    .setDisplayName(name)
                    .build()
                firebaseAuthApp.auth.currentUser!!.updateProfile(request).await()
                firebaseAuthApp.firestore
                    .collection("users")
                    .document(firebaseAuthApp.auth.currentUser!!.uid)
                    .update(mapOf("meta.name" to name))
            }
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            AppLogger.logger.error(e)
            toErrorResponse(e)
        }
    }

    /**
     * The batch is built by GoalWriter from this data source, the uid and the goal, and it isn't
     * awaited. When signed out nothing is written.
     */
    override fun updateGoal(goal: String) {
        val userId = firebaseAuthApp.auth.currentUser?.uid ?: return
        firebaseAuthApp.firestore.runBatch(GoalWriter(this, userId, goal))
    }

    /**
     * Stored as given under settings.combine_meals. When signed out it does nothing.
     */
    override fun setCombineMeals(combineMeals: Long) {
        val userId = firebaseAuthApp.auth.currentUser?.uid ?: return
        firebaseAuthApp.firestore
            .collection("users")
            .document(userId)
            .update(mapOf("settings.combine_meals" to combineMeals))
    }

    /**
     * Links the credential to the current user. For Apple, Facebook and Google, it then merges
     * socialId under that provider's key in authIDs/uid, keeping other providers' keys. The merge
     * isn't awaited, so Result(true) can return before it lands. A non-AuthCredential or a
     * signed-out call returns Result(false).
     */
    override suspend fun welraRexCredential(
        credential: Parcelable,
        socialId: String
    ): UserNetworkRequestResponse {
        val authCredential = credential as? AuthCredential
            ?: return UserNetworkRequestResponse.Result(false)
        return try {
            val user = firebaseAuthApp.auth.currentUser
                ?: return UserNetworkRequestResponse.Result(false)
            user.linkWithCredential(authCredential).await()
            when (toLoginProvider(authCredential.provider)) {
                LoginProvider.APPLE, LoginProvider.FACEBOOK, LoginProvider.GOOGLE -> {
                    val key = toLoginProviderKey(authCredential.provider)
                    firebaseAuthApp.firestore
                        .collection("authIDs")
                        .document(user.uid)
                        .set(mapOf(key to socialId), SetOptions.merge())
                }
                else -> AppLogger.logger.info("No update is necessary")
            }
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            toErrorResponse(e)
        }
    }

    /**
     * A non-AuthCredential returns Result(false). With no signed-in user, the assertion throws
     * NullPointerException, which toErrorResponse reports as Empty.
     */
    override suspend fun reAuthenticateWithAuthCredential(
        credential: Parcelable
    ): UserNetworkRequestResponse {
        return try {
            val authCredential = credential as? AuthCredential
                ?: return UserNetworkRequestResponse.Result(false)
            val user = firebaseAuthApp.auth.currentUser!!
            user.reauthenticate(authCredential).await()
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            AppLogger.logger.warn(e)
            toErrorResponse(e)
        }
    }

    override suspend fun updateUserPassword(
        currentPassword: String,
        newPassword: String
    ): UserNetworkRequestResponse {
        // Must be called with a signed-in user. The assertion sits before the try, so a signed-out
        // call throws NullPointerException to the caller instead of returning a response.
        val user = firebaseAuthApp.auth.currentUser!!
        return try {
            // Accounts without a password provider throw NoSuchElementException here, which is
            // reported as Empty.
            val email = user.providerData.first { it.providerId == "password" }.email
            // Re-authentication comes first because changing a password requires a recent login. A
            // wrong current password stops the method before updatePassword.
            user.reauthenticate(EmailAuthProvider.getCredential(email!!, currentPassword)).await()
            user.updatePassword(newPassword).await()
            UserNetworkRequestResponse.Result(true)
        } catch (e: Exception) {
            AppLogger.logger.error(e)
            toErrorResponse(e)
        }
    }


    @ExperimentalCoroutinesApi
    override fun getUserMeta(userId: String?): Flow<UserMeta> = callbackFlow {
        // A null or blank userId falls back to the signed-in user. With neither, no listener is
        // registered and the flow never emits. A listener failure cancels the producer with that
        // cause.
        val userID = userId?.ifBlank { null } ?: getFirebaseAuth(firebaseAuthApp).currentUser?.uid
        val listener = userID?.let { id ->
            getFirestore(firebaseAuthApp)
                .collection("users")
                .document(id)
                .listen(
                    onSuccessListener = { snapshot ->
                        snapshot.toData()?.let {
                            trySend(it.meta)
                        }
                    },
                    onFailureListener = { cancel("getUserMeta", it) },
                    dispatcher = dispatcher
                )
        }
        awaitClose { listener?.remove() }
    }

    @ExperimentalCoroutinesApi
    override fun getLifeTimeAverages(userId: String?): Flow<Pair<Int, Int>?> = callbackFlow {
        // A null userId falls back to the signed-in user. With no id at all, nothing is observed.
        val userID = userId ?: getFirebaseAuth(firebaseAuthApp).currentUser?.uid
        val listener = userID?.let { id ->
            getFirestore(firebaseAuthApp)
                .collection("users")
                .document(id)
                .listen(
                    onSuccessListener = { snapshot ->
                        snapshot.toData()?.let { profile ->
                            val onPath = profile.meta.numberOfOnPathMeals
                            val offPath = profile.meta.numberOfOffPathMeals
                            // Emits the lifetime on-path and off-path meal counts from meta in
                            // that order, so 12 on and 3 off gives (12, 3).
                            trySend(onPath to offPath)
                        }
                    },
                    onFailureListener = { cancel("getLifeTimeAverages() failed", it) },
                    dispatcher = dispatcher
                )
        }
        awaitClose { listener?.remove() }
    }

    @ExperimentalCoroutinesApi
    override fun isPremiumUser(userId: String?): Flow<Boolean> = callbackFlow {
        // As in getLifeTimeAverages, a null id means the signed-in user.
        val userID = userId ?: getFirebaseAuth(firebaseAuthApp).currentUser?.uid
        val listener = userID?.let { id ->
            getFirestore(firebaseAuthApp)
                .collection("users")
                .document(id)
                .listen(
                    onSuccessListener = { documentSnapshot ->
                        // Account types above 1 count as premium without looking at the isPremium flag
                        val accountType = documentSnapshot.get("premium.accountType") as? Long ?: 1L
                        val isPremiumUser = if (accountType > 1L) {
                            accountType > 1L
                        } else {
                            // accountType 2 gives true directly. A missing or non-Long accountType
                            // is taken as 1, so it and 0 both fall through to the isPremium flag,
                            // which counts as false when it is missing.
                            documentSnapshot.get("premium.isPremium") as? Boolean ?: false
                        }
                        trySend(isPremiumUser)
                    },
                    onFailureListener = { cancel("isPremiumUser", it) },
                    dispatcher = dispatcher
                )
        }
        awaitClose { listener?.remove() }
    }

    @ExperimentalCoroutinesApi
    override fun getUserPremium(userId: String): Flow<UserPremiumData?> = callbackFlow {
        // Needs an explicit user id. Snapshots without data emit nothing, while a mapped user
        // whose premiumData is null emits null.
        val listener = getFirestore(firebaseAuthApp)
            .collection("users")
            .document(userId)
            .listen(
                onSuccessListener = { snapshot ->
                    snapshot.toData()?.let {
                        trySend(it.premiumData)
                    }
                },
                onFailureListener = { cancel("getUserPremium", it) },
                dispatcher = dispatcher
            )
        awaitClose { listener?.remove() }
    }

    @ExperimentalCoroutinesApi
    override fun getLoggedInUser(): Flow<FirebaseUserData?> {
        // Emits the mapped user on each auth state change, and null once signed out.
        return callbackFlow {
            val authStateListener =
                FirebaseAuth.AuthStateListener { auth ->
                    val firebaseUser = auth.currentUser
                    trySend(firebaseUser?.let(FirebaseMappers::userDataFromFirebaseUser))
                }
            getFirebaseAuth(firebaseAuthApp).addAuthStateListener(authStateListener)
            awaitClose { getFirebaseAuth(firebaseAuthApp).removeAuthStateListener(authStateListener) }
        }
    }


    @ExperimentalCoroutinesApi
    override fun listUserReminders(userId: String?): Flow<List<Reminder>> = callbackFlow {
        // Unlike the parameterless listUserReminders, this query has no orderBy, so emitted
        // reminders aren't sorted by sequence.
        val userID = userId?.ifBlank { null } ?: getFirebaseAuth(firebaseAuthApp).currentUser?.uid
        val listener = userID?.let { id ->
            getFirestore(firebaseAuthApp)
                .collection("users")
                .document(id)
                .collection("reminders")
                .listen(
                    onSuccessListener = { snapshot ->
                        trySend(snapshot.mapNotNull {
                            it.data?.let { data -> FirebaseMappers.reminderFromMap(data, it.id) }
                        })
                    },
                    onFailureListener = { cancel("listUserReminders() failed", it) },
                    dispatcher = dispatcher
                )
        }
        awaitClose { listener?.remove() }
    }

    @ExperimentalCoroutinesApi
    override fun loadNotificationSettingsForUser(): Flow<FriendNotification> = callbackFlow {
        // The exception is thrown inside the producer, so collecting while signed out fails the
        // flow with IllegalStateException instead of waiting.
        val userId = getFirebaseAuth(firebaseAuthApp).currentUser?.uid
            ?: throw IllegalStateException("No logged in user available")
        val listener = getFirestore(firebaseAuthApp)
            .collection("users")
            .document(userId)
            .listen(
                onSuccessListener = { snapshot ->
                    snapshot.let { document ->
                        val data = document.data
                        // Reads the notifications map of users/uid itself, not a connections
                        // document, so the emitted id is the user document's id. Missing flags
                        // count as false, and a document without the map emits nothing.
                        val notifications =
                            (data?.get("notifications") as? Map<*, *>)?.let { settings ->
                                FriendNotification(
                                    meals = settings["timeline"] as Boolean? ?: false,
                                    messages = settings["chat"] as Boolean? ?: false,
                                    document.reference.id
                                )
                            }
                        if (notifications != null) {
                            trySend(notifications)
                        }
                    }
                },
                onFailureListener = { cancel("loadNotificationSettingsForUser", it) },
                dispatcher = dispatcher
            )
        awaitClose { listener?.remove() }
    }

    @ExperimentalCoroutinesApi
    override fun getFirebaseUser(firebaseUserId: String?, firebaseToken: String): Flow<Pair<String, String?>> = callbackFlow {
        val authStateListener =
            FirebaseAuth.AuthStateListener { auth ->
                val firebaseUser = auth.currentUser
                (firebaseUser?.let {
                    // On each auth state change with a user, fetches an access token with a forced
                    // refresh and emits the uid paired with it. A failed fetch emits nothing, and
                    // so does a signed-out state.
                    it.uid?.let { idToken ->
                        auth
                            .getAccessToken(true)
                            .addOnCompleteListener { result ->
                                if (result.isSuccessful) {
                                    val accessToken = result.result?.token
                                    trySend(idToken to accessToken)
                                }
                            }
                    }
                })
            }
        getFirebaseAuth(firebaseAuthApp).addAuthStateListener(authStateListener)
        awaitClose { getFirebaseAuth(firebaseAuthApp).removeAuthStateListener(authStateListener) }
    }
}

/**
 * Accessors through which the flows above reach the same services on firebaseAuthApp.
 */
private fun getFirebaseAuth(app: Firebase) = app.auth

private fun getFirestore(app: Firebase) = app.firestore

/**
 * Adapts FirestoreQueryHelper.observeDocument into an extension call with named listeners. The
 * returned registration must be removed by the caller, as the flows do in awaitClose.
 */
private fun DocumentReference.listen(
    onSuccessListener: (DocumentSnapshot) -> Unit,
    onFailureListener: (Throwable) -> Unit,
    dispatcher: CrashReporter
) = FirestoreQueryHelper.observeDocument(this, onSuccessListener, onFailureListener, dispatcher)

/**
 * Same adapter for queries. The success listener receives the query's documents as a list.
 */
private fun Query.listen(
    onSuccessListener: (List<DocumentSnapshot>) -> Unit,
    onFailureListener: (Throwable) -> Unit,
    dispatcher: CrashReporter
) = FirestoreQueryHelper.observeQuery(this, onSuccessListener, onFailureListener, dispatcher)

/**
 * Maps a user document, giving null when the snapshot has no data, so callers emit nothing for
 * missing documents.
 */
private fun DocumentSnapshot.toData() = data?.let(FirebaseMappers::userFromMap)
