/*
 * Declares the user reads as flows, so callers collect them and keep receiving later values rather
 * than getting one result. FirebaseUserData is the shape in which the logged-in user is reported.
 */
package app.account

import app.model.FriendNotification
import app.model.UserMeta
import app.model.UserPremiumData
import app.model.UserSettings
import com.melmevio.shared.firebase.data.Reminder
import kotlinx.coroutines.flow.Flow

/**
 * Listen-style reads of a user's document; a null user id means the signed-in user.
 */
interface UserDataSource {
    fun getUserMeta(userId: String?): Flow<UserMeta>
    fun getLifeTimeAverages(userId: String?): Flow<Pair<Int, Int>?>
    fun isPremiumUser(userId: String?): Flow<Boolean>
    /**
     * Unlike the other per-user reads, this one takes a non-null id, so the caller must name the
     * user explicitly.
     */
    fun getUserPremium(userId: String): Flow<UserPremiumData?>
    fun getLoggedInUser(): Flow<FirebaseUserData?>
    fun getUserSettings(): Flow<UserSettings>
    fun listUserReminders(userId: String?): Flow<List<Reminder>>
    fun loadNotificationSettingsForUser(): Flow<FriendNotification>
    fun getFirebaseUser(firebaseUserId: String?, firebaseToken: String): Flow<Pair<String, String?>>
}

/** The signed-in Firebase account. */
data class FirebaseUserData(
    val uid: String,
    val email: String?,
    val displayName: String?,
    val isAnonymous: Boolean,
)
