/*
 * Declares the contract that the app's user-data layer implements; it has no behaviour of its own
 * apart from one default method. One-shot requests are suspend functions that mostly return
 * UserNetworkRequestResponse. Observable data is exposed as Flow. A few members, such as the
 * setters and isLoggedIn, are plain synchronous calls. Callers await the suspend members for a
 * single outcome and collect the Flow members to follow changes over time.
 */
package app.data.user

import android.net.Uri
import android.os.Parcelable
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.LoginProvider
import com.melmevio.shared.firebase.data.Reminder
import com.melmevio.shared.firebase.data.ReminderType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import app.model.Challenge
import app.model.FriendNotification
import app.model.Notification
import app.model.UserMeta
import app.model.UserPremiumData
import app.model.UserSettings
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.flow.Flow

/**
 * Every concrete implementation must supply each abstract member; only fetchMeasurementSystem has
 * a body, so adding a member here breaks those implementations until they provide it.
 */
interface UserRepository {

    // Auth Management
    suspend fun signUpNewUser(email: String, password: String, firstName: String, lastName: String, challenge: Challenge, startDayOffset: Int): UserNetworkRequestResponse
    /**
     * This overload is chosen when a Parcelable credential and socialId are passed instead of
     * email and password. Both overloads share the name, challenge and startDayOffset parameters
     * and the same response type.
     */
    suspend fun signUpNewUser(credential: Parcelable, socialId: String, firstName: String, lastName: String, challenge: Challenge, startDayOffset: Int): UserNetworkRequestResponse
    suspend fun loginWithPassword(email: String, password: String): UserNetworkRequestResponse
    suspend fun loginWithAuthCredential(credential: Parcelable): UserNetworkRequestResponse
    suspend fun reAuthenticateWithPassword(email: String, password: String): UserNetworkRequestResponse
    suspend fun reAuthenticateWithAuthCredential(credential: Parcelable): UserNetworkRequestResponse
    suspend fun welraRexCredential(credential: Parcelable, socialId: String): UserNetworkRequestResponse
    suspend fun unlinkAuthProvider(provider: LoginProvider): UserNetworkRequestResponse
    /**
     * Returns a plain Boolean rather than UserNetworkRequestResponse, so callers get no error
     * detail from this call.
     */
    suspend fun callApiAfterSuccessfulAuth(): Boolean
    suspend fun sendPasswordResetEmail(email: String): UserNetworkRequestResponse
    suspend fun updateUserPassword(currentPassword: String, newPassword: String): UserNetworkRequestResponse
    suspend fun logout(): Boolean
    /**
     * Returns nothing, unlike the other auth calls, so a caller has no result value to inspect.
     */
    suspend fun deleteUser()
    /**
     * A non-suspending property, so it can be read outside a coroutine.
     */
    val isLoggedIn: Boolean
    fun isAnonymousUser(): Boolean
    /**
     * Returns a nullable id synchronously, whereas currentUserId below exposes a non-null Flow and
     * must be called from a coroutine.
     */
    fun getUserId(): String?
    suspend fun currentUserId(): Flow<String>
    fun getLoginProviders(): List<LoginProvider>
    suspend fun isFacebookIdSignedUp(facebookId: String): Boolean
    suspend fun isGoogleIdSignedUp(googleId: String): Boolean
    suspend fun isAppleIdSignedUp(appleId: String): Boolean

    // Profile Management
    suspend fun updateProfileNameAndEmail(name: String?, emailUpdate: String?, password: String?): UserNetworkRequestResponse
    suspend fun updateAvatar(uri: Uri): UserNetworkRequestResponse
    suspend fun deleteAvatar(): UserNetworkRequestResponse
    fun loadUserAvatar(): Flow<String>
    fun loadUserNameAndEmail(): Flow<Pair<String, String>>
    /**
     * This variant is suspend and needs a non-null id, whereas getUserMeta accepts a null id
     * without suspending; both yield Flow<UserMeta>.
     */
    suspend fun loadUserMeta(userId: String): Flow<UserMeta>
    fun getUserMeta(userId: String?): Flow<UserMeta>
    /**
     * The whole Pair may be null, so collectors must handle a null emission.
     */
    fun getLifeTimeAverages(userId: String?): Flow<Pair<Int, Int>?>
    suspend fun observeFavorite(id: String): Flow<Boolean>
    fun updateGoal(goal: String)
    suspend fun loadChallengeProgress(challengeId: String): Flow<Pair<Int, Int>>

    // Premium
    suspend fun getUserPremium(): Flow<UserPremiumData>
    fun isPremiumUser(userId: String?): Flow<Boolean>
    suspend fun refreshUserPremium(): UserNetworkRequestResponse
    /**
     * This overload takes a purchase sku and token, which the no-argument form above does not.
     */
    suspend fun refreshUserPremium(sku: String, purchaseToken: String): UserNetworkRequestResponse

    // Reminders
    suspend fun listUserReminders(): Flow<List<Reminder>>
    suspend fun loadReminder(id: String): Flow<Reminder>
    suspend fun createReminder(type: ReminderType, enabled: Boolean, time: LocalTime, message: String)
    suspend fun updateReminder(reminderId: String, enabled: Boolean, time: LocalTime, message: String)
    /**
     * Unlike create and update, removal is not suspend and returns nothing, so callers get no
     * completion signal.
     */
    fun removeReminder(reminderId: String)

    // Settings & Preferences
    fun getUserSettings(): Flow<UserSettings>
    suspend fun getUserMetricsSystem(): UserMeasurementSystem
    /**
     * The default body only delegates to getUserMetricsSystem, so an implementation that overrides
     * just that method gets the same result from both.
     */
    suspend fun fetchMeasurementSystem(): UserMeasurementSystem = getUserMetricsSystem()
    fun setMeasurementSystem(system: UserMeasurementSystem)
    fun setCameraSavePhoto(savePhoto: Boolean)
    fun setCombineMeals(combineMeals: Long)
    fun setWeekStart(weekStartDay: DayOfWeek)
    fun setEmailOptIn(doumentId: String, notifyMe: Boolean)
    fun updateUserStatus(doumentId: String, status: Boolean)
    fun loadNotificationSettingsForUser(relationId: String): Flow<FriendNotification>
    suspend fun updateUserToken(fcmToken: String): Boolean
    fun updateLastUsedVersion()
    suspend fun updateUserQAVersion(): Boolean
    fun isReviewPopUpEnabled(): Boolean
    fun getMinimumRequiredVersion(): Int
    fun getOnboardingType(): Int

    // Streams / Observables
    fun loadNotifications(limit: Int?): Flow<List<Notification>>
    fun updateLastSeen()
    fun loadUserUnReadMessages(): Flow<Int>

    // Misc
    suspend fun resetPath(): UserNetworkRequestResponse
    suspend fun runHouseKeeping(): UserNetworkRequestResponse

}
