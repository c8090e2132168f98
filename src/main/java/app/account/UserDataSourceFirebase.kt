package app.account

import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.melmevio.shared.firebase.data.Reminder
import app.mealdetail.compose.FirebaseMappers
import app.model.FriendNotification
import app.model.UserMeta
import app.model.UserPremiumData
import app.model.UserSettings
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class UserDataSourceFirebase(private val firebaseAuthApp: FirebaseApp, private val dispatcher: CoroutineDispatcher) :
    UserDataSource {

    @ExperimentalCoroutinesApi
    override fun getUserMeta(userId: String?): Flow<UserMeta> = callbackFlow {
        // A blank id counts as absent and falls back to the signed-in user. With neither, no
        // listener is registered and the flow never emits.
        val userID = userId?.ifBlank { null } ?: getFirebaseAuth(firebaseAuthApp).currentUser?.uid
        val listener = userID?.let { id ->
            getFirestore(firebaseAuthApp)
                .collection("users")
                .document(id)
                .listen(
                    onSuccessListener = { snapshot ->
                        snapshot.toData()?.let {
                            // trySend does not suspend. If the channel buffer is full or closed,
                            // the value is dropped rather than blocking the listener thread.
                            trySend(it.meta)
                        }
                    },
                    onFailureListener = { cancel("getUserMeta", it) },
                    dispatcher = dispatcher
                )
        }
        // awaitClose keeps the flow open even when no listener was registered. The listener is
        // removed when the collector cancels or a failure cancels the scope.
        awaitClose { listener?.remove() }
    }

    @ExperimentalCoroutinesApi
    override fun getLifeTimeAverages(userId: String?): Flow<Pair<Int, Int>?> = callbackFlow {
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
                            // Emits on-path first, then off-path. For example, 12 on-path and 3
                            // off-path meals give (12, 3).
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
                            // A missing account type defaults to 1, so the isPremium flag decides.
                            // A missing or non-boolean flag counts as not premium.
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
        val listener = getFirestore(firebaseAuthApp)
            .collection("users")
            .document(userId)
            .listen(
                onSuccessListener = { snapshot ->
                    snapshot.toData()?.let {
                        // Snapshots that do not map to data are skipped, so nothing is emitted for
                        // them.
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
        return callbackFlow {
            val authStateListener =
                FirebaseAuth.AuthStateListener { auth ->
                    val firebaseUser = auth.currentUser
                    // Emits null while signed out. Each auth change emits the mapped user again.
                    trySend(firebaseUser?.let(FirebaseMappers::userDataFromFirebaseUser))
                }
            getFirebaseAuth(firebaseAuthApp).addAuthStateListener(authStateListener)
            // The auth listener is unregistered only when collection stops, so the flow stays open
            // while collected.
            awaitClose { getFirebaseAuth(firebaseAuthApp).removeAuthStateListener(authStateListener) }
        }
    }

    @ExperimentalCoroutinesApi
    override fun getUserSettings(): Flow<UserSettings> = callbackFlow {
        val authUser = getFirebaseAuth(firebaseAuthApp).currentUser
        // With no signed-in user the flow completes at once without emitting a value.
        if (authUser == null)
            close()
        else {
            val listener = getFirestore(firebaseAuthApp)
                .collection("users")
                .document(authUser.uid)
                .listen(
                    onSuccessListener = { snapshot ->
                        snapshot.toData()?.let {
                            trySend(it.settings)
                        }
                    },
                    onFailureListener = { cancel("getUserSettings", it) },
                    dispatcher = dispatcher
                )
            // awaitClose is reached only when a listener was registered. The null branch has
            // already closed the channel.
            awaitClose { listener?.remove() }
        }
    }

    @ExperimentalCoroutinesApi
    override fun listUserReminders(userId: String?): Flow<List<Reminder>> = callbackFlow {
        val userID = userId?.ifBlank { null } ?: getFirebaseAuth(firebaseAuthApp).currentUser?.uid
        val listener = userID?.let { id ->
            getFirestore(firebaseAuthApp)
                .collection("users")
                .document(id)
                .collection("reminders")
                .listen(
                    onSuccessListener = { snapshot ->
                        trySend(snapshot.mapNotNull {
                            // Documents with no data are dropped. The document id is passed along
                            // to the mapper.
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
        // Thrown inside the producer, so collectors fail with this exception instead of receiving
        // an empty flow.
        val userId = getFirebaseAuth(firebaseAuthApp).currentUser?.uid
            ?: throw IllegalStateException("No logged in user available")
        val listener = getFirestore(firebaseAuthApp)
            .collection("users")
            .document(userId)
            .listen(
                onSuccessListener = { snapshot ->
                    snapshot.firstOrNull()?.let { document ->
                        val data = document.data
                        val notifications =
                            (data?.get("notifications") as? Map<*, *>)?.let { settings ->
                                FriendNotification(
                                    timeline = settings["timeline"] as Boolean? ?: false,
                                    messaging = settings["chat"] as Boolean? ?: false,
                                    document.reference.id
                                )
                            }
                        // Emits only when a notifications map is present. Missing timeline or chat
                        // entries default to false.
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
                    // The uid is paired with the token fetched below.
                    it.uid?.let { idToken ->
                        auth
                            .getAccessToken(true)
                            .addOnCompleteListener { result ->
                                if (result.isSuccessful) {
                                    val accessToken = result.result?.token
                                    // A failed token request emits nothing for this auth change.
                                    // The flow stays open for later changes.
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
