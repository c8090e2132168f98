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
 * Contract for account, profile, reminder and settings operations; most account calls return a
 * UserNetworkRequestResponse.
 */
interface UserRepository {

    // Auth Management
    suspend fun registerUser(email: String, pass: String, name: String): UserNetworkRequestResponse
    suspend fun signInWithProvider(provider: LoginProvider): UserNetworkRequestResponse
    suspend fun logout(): UserNetworkRequestResponse
    suspend fun deleteAccount(): UserNetworkRequestResponse
    /**
     * Here the provider is a Parcelable, while signInWithProvider takes a LoginProvider.
     */
    suspend fun reauthenticate(provider: Parcelable, pass: String): UserNetworkRequestResponse
    suspend fun deleteProviderLink(provider: Parcelable): UserNetworkRequestResponse
    suspend fun linkAccount(provider: Parcelable): UserNetworkRequestResponse
    suspend fun verifyCode(email: String, code: String): UserNetworkRequestResponse
    suspend fun resetPassword(email: String): UserNetworkRequestResponse
    suspend fun changePassword(newPass: String, reloginPass: String): UserNetworkRequestResponse
    suspend fun updateEmail(newEmail: String, reloginPass: String): UserNetworkRequestResponse
    /**
     * isLoggedIn does not suspend, while isSignedIn does, so only isLoggedIn can be called outside
     * a coroutine.
     */
    fun isLoggedIn(): Boolean
    suspend fun isSignedIn(): Boolean
    suspend fun checkEmailRegistered(email: String): Boolean
    suspend fun isEmailVerified(email: String): Boolean

    // Profile Management
    suspend fun fetchUserProfile(): UserNetworkRequestResponse
    suspend fun isUsernameTaken(username: String): Boolean
    suspend fun uploadAvatar(uri: Uri): UserNetworkRequestResponse
    suspend fun updateName(firstName: String, lastName: String): UserNetworkRequestResponse
    suspend fun updateUserProfile(name: String, userName: String, timeZone: String, measurementSystem: String, goal: Challenge, offset: Int): UserNetworkRequestResponse
    suspend fun updateUserProfileWithPhoto(provider: Parcelable, name: String, userName: String, timeZone: String, goal: Challenge, offset: Int): UserNetworkRequestResponse
    fun observeProfile(): Flow<UserSettings?>
    fun observeDisplayName(): Flow<String>
    /**
     * Unlike observeDisplayName, this suspends before the Flow is even returned.
     */
    suspend fun fetchDisplayName(): Flow<String>

    // Premium
    suspend fun fetchSubscription(): Flow<UserPremiumData?>
    suspend fun isPremiumUser(): Boolean

    // Reminders
    suspend fun fetchReminderList(challengeId: String? = null): Flow<UserMeta>?
    suspend fun fetchReminders()
    suspend fun fetchAllReminders(): Flow<List<Reminder>>
    suspend fun fetchReminder(reminderId: String): Flow<Reminder?>
    suspend fun fetchStreak(userId: String): Flow<Pair<Int, Int>>
    /**
     * days is a String here; updateReminder matches on id and cannot change the ReminderType.
     */
    suspend fun addReminder(type: ReminderType, enabled: Boolean, time: LocalTime, days: String)
    suspend fun updateReminder(id: String, enabled: Boolean, time: LocalTime, days: String)
    /**
     * Does not suspend, unlike addReminder and updateReminder, so it can be called outside a
     * coroutine.
     */
    fun removeReminder(reminderId: String)
    fun clearSession()
    suspend fun isPushRegistered(): Boolean
    suspend fun hasRated(challengeId: String): Boolean

    // Settings & Preferences
    fun getTimeZoneId(): String
    suspend fun syncUser(): UserNetworkRequestResponse
    suspend fun fetchMeasurementSystem(): UserMeasurementSystem
    fun isNotificationsEnabled(): Boolean
    fun getStartDayOffset(): Int
    fun getGoalCount(): Int
    fun setWeekStart(day: DayOfWeek)
    fun setEmailOptIn(email: String, optIn: Boolean)
    fun setLastSyncTime(time: Long)
    fun setFcmToken(token: String)
    fun setMeasurementSystem(system: UserMeasurementSystem)
    fun setTipEnabled(num: String, isEnabled: Boolean)
    fun setDarkMode(mode: Boolean)
    fun hasCompletedOnboarding(): Boolean

    // Streams / Observables
    fun observeDailyTips(num: Int?): Flow<List<Notification>?>
    fun observeReminder(challengeId: String): Flow<FriendNotification>
    /**
     * Suspends before returning the Flow; challengeId defaults to null and emitted values may be
     * null.
     */
    suspend fun observeFavorite(challengeId: String? = null): Flow<Boolean?>
    fun observeUserLocale(): Flow<Pair<String, String>>
    fun observeStreak(): Flow<Int>

    // Misc
    fun clearCache()
    fun getLoginProviders(): List<LoginProvider>

}
