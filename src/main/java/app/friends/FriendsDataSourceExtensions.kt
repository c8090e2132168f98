package app.friends

import app.data.user.UserRepository
import app.dispatch.MultiTaskCallback
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.WriteBatch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * MultiTaskCallback's Firestore kinds (11 to 14) are write-batch bodies, so they run as one batch.
 */
internal fun FirebaseFirestore.runTransaction(callback: MultiTaskCallback): Task<Void> =
    runBatch(callback as WriteBatch.Function)

internal class UserProfile(val avatar: String?)

internal fun UserRepository.getUserName(): Flow<String> = loadUserNameAndEmail().map { it.first }

internal fun UserRepository.getUserProfile(): Flow<UserProfile> = loadUserAvatar().map { UserProfile(it) }
