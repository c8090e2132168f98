/*
 * Coordinates user account work for the app's screens: sign-in and sign-up, profile edits,
 * settings reads, reminders, alarm scheduling and summary export. Most of it delegates to the user
 * repository, the entry repository and the reminder manager. Many suspend readers wrap the
 * repository call in withContext on the default dispatcher and return its Flow, so the switch
 * covers only building the flow, not collecting it. Many operations construct a small step object
 * with this interactor and invoke it at once. After a successful auth response, handleUserResponse
 * launches refreshAlarms, which joins the latest food entry with the active reminders to
 * reschedule alarms.
 */
package app.domain

import android.content.Context
import android.net.Uri
import app.model.FriendNotification
import com.melmevio.android.data.user.entities.OnboardingUser
import com.melmevio.shared.firebase.data.ReminderType
import java.time.LocalTime
import java.util.Locale
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import app.analytics.AnalyticsTracker
import com.google.firebase.auth.AuthCredential
import dispatchers.DispatcherProvider
import app.crash.CrashReporter
import app.data.user.UserRepository
import app.firestore2.FirestoreQueryHelper
import app.formatting.ReminderFormatter
import app.formatting.ResourceContextWrapper
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import logging.AppLogger
import app.model.UserMeta
import app.model.UserSettings
import app.reminder.ReminderManager
import com.melmevio.shared.firebase.data.Reminder
import java.time.LocalDateTime
import android.text.format.DateFormat
import app.settings.di.EditProfileData
import repository.EntryRepository
import com.melmevio.android.R
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.EntryType
import com.melmevio.shared.firebase.data.LoginProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import app.model.UserPremiumData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Internal visibility lets code in the same module, such as the step objects constructed with this
 * instance, reach the repositories, the DataStore and the formatters; the reminder manager and
 * crash reporter stay private to this class.
 */
class UserInteractor(
    val context: Context,
    internal val userDataSource: UserRepository,
    internal val challengeDataSource: app.user.data.UserRepository,
    internal val timelineDataSource: EntryRepository,
    internal val analyticsManager: AnalyticsTracker,
    internal val dataStore: DataStore<Preferences>,
    internal val reminderFormatter: ReminderFormatter,
    private val reminderScheduler: ReminderManager,
    private val crashlytics: CrashReporter,
    internal val dynamicLinks: FirebaseDynamicLinks,
    internal val resourceContextWrapper: ResourceContextWrapper,
) {

    // Preference keys
    internal val flashModeKey = intPreferencesKey("flash_mode")
    /**
     * Stored as an int in the Preferences DataStore; an absent key is read as 0 by
     * increaseMealDetailViewCounter.
     */
    internal val mealDetailViewCounterKey = intPreferencesKey("meal_detail_view_counter")

    /**
     * Reschedules alarms from two inputs: the timestamp of the newest food entry and the first
     * list of active reminders.
     */
    suspend fun refreshAlarms() {
        try {
            // first() suspends until the entry flow emits once; a null entry gives a null
            // timestamp, which is passed on as nextMealTimestamp unchanged.
            val nextAlarmTime =
                timelineDataSource.watchCurrentLatestEntry(EntryType.Food).first()?.timeStamp
            // Only obtaining the reminders flow runs on the default dispatcher; the first() below
            // collects it after withContext has returned.
            withContext(DispatcherProvider.forDefault) {
                listUserActiveReminders()
            }
                .first()
                ?.let {
                    // Runs only when the first emitted reminder list is non-null; a null list
                    // means no scheduling happens at all.
                    reminderScheduler.refreshAlarms2(
                        selectedReminders = it,
                        nextMealTimestamp = nextAlarmTime
                    )
                }
        } catch (e: Throwable) {
            // Errors are logged, recorded and pushed out immediately rather than rethrown, so
            // callers such as the launch in handleUserResponse need no handler of their own.
            AppLogger.logError(e)
            crashlytics.recordException(e)
            crashlytics.sendUnsentReports()
        }
    }

    suspend fun getCurrentUserId(): Flow<String> = withContext(DispatcherProvider.forDefault) {
        userDataSource.currentUserId()
    }

    /**
     * The providers are read once, when this function runs, and wrapped with flowOf, so the flow
     * emits that single snapshot and then completes; later links or unlinks are not observed.
     */
    suspend fun getLinkedLoginProviders(): Flow<List<LoginProvider>> =
        withContext(DispatcherProvider.forDefault) { flowOf(userDataSource.getLoginProviders()) }

    /**
     * Synchronous read of the stored id; may return null, and storedUserId below exposes the same
     * value as a property.
     */
    fun getStoredUserId(): String? {
        return userDataSource.getUserId()
    }

    suspend fun increaseMealDetailViewCounter() {
        // edit runs the block as one atomic read-modify-write, so concurrent calls do not lose
        // increments; with no stored value the first call writes 1.
        dataStore.edit { preferences ->
            val counter = preferences[mealDetailViewCounterKey] ?: 0
            preferences[mealDetailViewCounterKey] = counter + 1
        }
    }

    fun isOnboardingComplete(): Boolean {
        return userDataSource.isLoggedIn
    }

    fun isPremiumCached(): Boolean {
        return userDataSource.isLoggedIn
    }

    // Read by the friends list, which asks a user without an account (signed in anonymously) to sign up.
    val isLoggedIn: Boolean get() = userDataSource.isAnonymousUser()

    fun getNetworkErrorMessage(): String {
        return context.getString(R.string.error_network)
    }

    /**
     * Only a null message is replaced by the generic error text; an empty string is returned as it
     * is.
     */
    fun getErrorMessageOrDefault(errorMessage: String?): String {
        return errorMessage ?: context.getString(R.string.error_unexpected)
    }

    suspend fun updateLifeStyleGoal(goal: String) {
        withContext(DispatcherProvider.forDefault) {
            userDataSource.updateGoal(goal)
        }
    }

    suspend fun loadEditProfile(): Flow<EditProfileData> {
        return withContext(DispatcherProvider.forDefault) {
            // take(1) makes the returned flow complete after the first name and email pair, so the
            // edit screen gets a one-time snapshot; the pair's first is the name and second the
            // email.
            userDataSource.loadUserNameAndEmail().take(1).map {
                EditProfileData(it.first, it.second)
            }
        }
    }

    suspend fun updateProfileNameAndEmail(
        name: String,
        businessEmail: String?,
        password: String?
    ): UserNetworkRequestResponse {
        return withContext(DispatcherProvider.forDefault) {
            userDataSource.updateProfileNameAndEmail(
                name,
                businessEmail?.trim(),
                password
            )
        }
    }

    /**
     * Returns the response unchanged in every case; on success it starts an alarm refresh on the
     * IO dispatcher in the caller's scope without waiting for it, and for a new user also calls
     * FirestoreQueryHelper.onNewUser.
     */
    fun handleUserResponse(
        scope: CoroutineScope,
        response: UserNetworkRequestResponse,
        isNewUser: Boolean
    ): UserNetworkRequestResponse {
        if (response.isSuccessful()) {
            scope.launch(Dispatchers.IO) {
                refreshAlarms()
            }
            if (isNewUser) {
                FirestoreQueryHelper.onNewUser(context)
            }
        }
        return response
    }

    suspend fun loadUserAvatarUrl(): Flow<String> =
        withContext(DispatcherProvider.forDefault) { userDataSource.loadUserAvatar() }

    suspend fun loadUserSettings(): Flow<UserSettings> =
        withContext(DispatcherProvider.forDefault) { userDataSource.getUserSettings() }

    suspend fun isPremiumUser(): Flow<Boolean> =
        withContext(DispatcherProvider.forDefault) { userDataSource.isPremiumUser(null) }

    suspend fun runHouseKeeping(): UserNetworkRequestResponse = RunHouseKeepingStep(this)()

    suspend fun loadUserMeta(): Flow<UserMeta> =
        withContext(DispatcherProvider.forDefault) { userDataSource.getUserMeta(null) }

    /** The signed-in user's name. */
    fun loadUserName(): Flow<String?> = userDataSource.loadUserNameAndEmail().map { it.first }

    /**
     * Produces a local PDF path: the repository yields a Result holding the remote PDF URL and the
     * summary's start and end dates, and the file is downloaded into the cache.
     */
    suspend fun exportSummary(): Result<String> =
        withContext(DispatcherProvider.forDefault) {
            // Triple of PDF url, start date and end date
            val summaryRangeResult = timelineDataSource.exportSummary(DateFormat.is24HourFormat(context))
            kotlin.runCatching {
                // getOrThrow rethrows a repository failure inside runCatching, so it comes back as
                // a failed Result instead of escaping.
                val summaryRange = summaryRangeResult.getOrThrow()
                val userMeta = userDataSource.getUserMeta(null).first()
                // joinToString turns a null user name into the text "null", so with no name the
                // parts A, path_summary, null, S, E give "A_path_summary_null_S_E.pdf".
                val filename =
                    listOf(
                        context.getString(R.string.app_name),
                        "path_summary",
                        userMeta?.name,
                        summaryRange.second.toString(),
                        summaryRange.third.toString()
                    ).joinToString(separator = "_") + ".pdf"
                // mkdir's result is ignored because it is false when the folder already exists;
                // FileOutputStream then truncates any earlier file of the same name.
                val parentDir = File(context.cacheDir, "pdf").also { it.mkdir() }
                val file = File(parentDir, filename)
                val url = URL(summaryRange.first)
                // Both streams are closed by use even when the copy throws, and that exception
                // becomes the failed Result.
                url.openStream().use { input ->
                    FileOutputStream(file).use { output ->
                        input.copyTo(output)
                    }
                }
                // The cache path of the downloaded PDF is the success value.
                file.path
            }
        }

    suspend fun loginWithAuthCredential(
        credential: AuthCredential,
        emailHint: String,
        isAnonymous: Boolean,
        isNewUser: Boolean = false
    ): UserNetworkRequestResponse =
        withContext(DispatcherProvider.forDefault) {
            // Anonymous sign-in goes straight to the repository and skips both the provider check
            // and the post-login steps below.
            if (isAnonymous) {
                userDataSource.loginWithAuthCredential(credential)
            } else {
                // For other sign-ins the credential's provider id picks which signed-up check to
                // run; only a found account is linked, otherwise a failed Result(false) is
                // produced.
                val response =
                    when (credential.provider) {
                        "facebook.com" ->
                            if (userDataSource.isFacebookIdSignedUp(emailHint)) {
                                AppLogger.i("FacebookId is found")
                                userDataSource.linkAccount(credential)
                            } else {
                                UserNetworkRequestResponse.Result(false)
                            }

                        "google.com" ->
                            if (userDataSource.isGoogleIdSignedUp(emailHint)) {
                                AppLogger.i("GoogleId is found")
                                userDataSource.linkAccount(credential)
                            } else {
                                UserNetworkRequestResponse.Result(false)
                            }

                        "apple.com" ->
                            if (userDataSource.isAppleIdSignedUp(emailHint)) {
                                AppLogger.i("AppleId is found")
                                userDataSource.linkAccount(credential)
                            } else {
                                // On this miss, an account that the Apple sign-in itself just made
                                // is deleted before the failure is returned; an existing one stays.
                                if (isNewUser) userDataSource.deleteUser()
                                UserNetworkRequestResponse.Result(false)
                            }

                        else -> TODO("Sign in method is not supported")
                    }
                // Other response types, and a Result with success false, skip analytics, the
                // version update and the default challenge selection.
                if (response is UserNetworkRequestResponse.Result && response.success) {
                    analyticsManager.trackDownloadStart()
                    userDataSource.updateLastUsedVersion()
                    challengeDataSource.selectDefaultChallengeIfNecessary()
                }
                response
            }
        }

    /**
     * Forwards the credential and emailHint to the repository's method of the same name on the
     * default dispatcher.
     */
    suspend fun welraRexCredential(credential: AuthCredential, emailHint: String): UserNetworkRequestResponse =
        withContext(DispatcherProvider.forDefault) {
            userDataSource.welraRexCredential(credential, emailHint)
        }

    suspend fun analyticsIdentifyUser() {
        // Failures are ignored
        runCatching { analyticsManager.trackDownloadStart() }
    }

    /** Records the app version and registers the device for a signed-in user; failures are logged. */
    suspend fun syncUser() {
        // A user who is not logged in is skipped without touching the repository.
        if (!userDataSource.isLoggedIn) return
        // The version is recorded before the API call; if the first call throws, the second is
        // skipped and only the error is logged.
        runCatching {
            userDataSource.updateLastUsedVersion()
            userDataSource.callApiAfterSuccessfulAuth()
        }.onFailure { AppLogger.logError(it) }
    }

    /** Counts the meal detail views of this launch from 0 again. */
    suspend fun resetLocalData() {
        // The step object receives the mutable preferences inside the edit transaction, so
        // whatever it changes is committed atomically.
        dataStore.edit { ResetCounterContinuation(this@UserInteractor)(it) }
    }

    /**
     * The overloads of createNewUser and createNewUserOnboardingStep differ by arguments: email
     * and password or an auth credential. coroutineScope gives each step a scope whose child
     * coroutines must finish before the call returns.
     */
    suspend fun createNewUser(email: String, password: String, user: OnboardingUser): UserNetworkRequestResponse =
        coroutineScope { CreateNewUserContinuation(this@UserInteractor, email, password, user)(this) }

    suspend fun createNewUser(credential: AuthCredential, userId: String, user: OnboardingUser): UserNetworkRequestResponse =
        coroutineScope { CreateNewUserAction(this@UserInteractor, credential, userId, user)(this) }

    suspend fun createNewUserOnboardingStep(email: String, password: String, name: String, goal: String): UserNetworkRequestResponse =
        coroutineScope { CreateNewUserOnboardingStep(this@UserInteractor, email, password, name, goal)(this) }

    suspend fun createNewUserOnboardingStep(credential: AuthCredential, socialId: String, name: String, goal: String): UserNetworkRequestResponse =
        coroutineScope { CreateNewUserOnboardingFinalizer(this@UserInteractor, credential, socialId, name, goal)(this) }

    suspend fun loginWithEmail(email: String, password: String, reauthenticate: Boolean): UserNetworkRequestResponse =
        LoginWithEmailSuspend(reauthenticate, this, email, password)()

    suspend fun logout(): Boolean = LogoutSuspend(this)()

    suspend fun sendPasswordResetEmailStep(email: String): UserNetworkRequestResponse =
        SendPasswordResetEmailStep(this, email)()

    /**
     * Forwards only the email to sendPasswordResetEmailStep; the locale is not passed on.
     */
    suspend fun restorePassword(email: String, locale: Locale): UserNetworkRequestResponse =
        sendPasswordResetEmailStep(email)

    suspend fun resetPath(credential: AuthCredential): UserNetworkRequestResponse = ResetPathAction(this, credential)()

    /**
     * The socialId is handed on as the emailHint of welraRexCredential.
     */
    suspend fun linkProvider(credential: AuthCredential, socialId: String): UserNetworkRequestResponse =
        welraRexCredential(credential, socialId)

    suspend fun unlinkProvider(provider: LoginProvider): UserNetworkRequestResponse = unlinkAuthProvider(this, provider)

    /**
     * Goes through updateProfileNameAndEmail, so the email is trimmed here as well.
     */
    suspend fun updateUser(name: String, email: String?, password: String?): UserNetworkRequestResponse =
        updateProfileNameAndEmail(name, email, password)

    suspend fun updateAvatar(uri: Uri): UserNetworkRequestResponse = UpdateAvatarSuspend(this, uri)()

    suspend fun deleteAvatar(): UserNetworkRequestResponse = DeleteAvatarAction(this)()

    suspend fun loadLifetimeAverages(userId: String): Flow<Pair<Int, Int>?> = LifetimeAveragesSuspend(this, userId)()

    /**
     * Unlike isPremiumUser above, this returns the repository flow without a dispatcher switch.
     */
    fun isPremiumFlow(): Flow<Boolean> = userDataSource.isPremiumUser(null)

    suspend fun loadUserNotifications() = UserNotificationsLoader(this).getUserNotifications()

    /** The user's profile as the web share screen reads it: the premium data with its share code. */
    internal inner class UserStore {
        // flow with emitAll defers calling getUserPremium until collection, and each new collector
        // triggers a fresh call.
        fun observeProfile(): Flow<UserPremiumData> = flow { emitAll(userDataSource.getUserPremium()) }
    }

    /**
     * Each access builds a new UserStore; it holds no state of its own, so instances are
     * interchangeable.
     */
    internal val userStore get() = UserStore()

    // Leaving the notifications screen marks them as seen.
    val notificationStore get() = NotificationStore(userDataSource)

    /**
     * Unlike getCurrentUserId, the repository is only called when the flow is collected, and the
     * function need not be called from a coroutine.
     */
    fun loadCurrentUserFlow(): Flow<String> = flow { emitAll(userDataSource.currentUserId()) }

    fun loadNotificationSettingsContinuation(relationId: String): Flow<FriendNotification> =
        loadNotificationSettingsForUser(relationId)

    val storedUserId: String?
        @JvmName("storedUserId") get() = getStoredUserId()

    suspend fun createReminder(type: ReminderType, enabled: Boolean, time: LocalTime?, description: String) =
        CreateReminderContinuation(this, type, enabled, time, description)()

    suspend fun updateReminder(reminderId: String, enabled: Boolean, time: LocalTime, description: String) =
        UpdateReminderSuspend(this, reminderId, enabled, time, description)()

    suspend fun deleteReminder(reminderId: String) = DeleteReminderAction(this, reminderId)()
}

/**
 * Linking an account runs the same repository login call as an anonymous sign-in, with the same
 * credential.
 */
private suspend fun UserRepository.linkAccount(credential: AuthCredential) = loginWithAuthCredential(credential)
/**
 * Forwards unchanged to ReminderManager.refreshAlarms; the different name keeps the call in
 * refreshAlarms above clearly apart from this class's own refreshAlarms.
 */
private suspend fun ReminderManager.refreshAlarms2(selectedReminders: List<Reminder>, nextMealTimestamp: LocalDateTime?) = refreshAlarms(selectedReminders, nextMealTimestamp)
