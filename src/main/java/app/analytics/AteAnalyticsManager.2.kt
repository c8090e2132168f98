package app.analytics

import android.os.Bundle
import app.auth.EmailCredentialFactory
import app.core.AppContext
import app.crash.CrashReporter
import app.data.user.UserRepository
import app.di2.EntryUtils
import app.logging.AppLogger
import app.session.EventTracker
import app.tracking.IntercomEventSink
import app.util.analyticsName
import app.util.analyticsValue
import com.google.firebase.analytics.FirebaseAnalytics
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.analytics.ShareAudience
import com.melmevio.shared.analytics.ShareScreen
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserType
import io.intercom.android.sdk.Intercom
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements AnalyticsTracker mostly as Firebase events. Callers get no result: events are queued
 * on the scope and logging happens after the call returns.
 */
class AteAnalyticsManager(
    private val userStore: AppContext,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val intercom: Intercom,
    private val eventTracker: IntercomEventSink,
    private val sessionManager: EventTracker,
    private val userRepository: UserRepository,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default
) : AnalyticsTracker {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later events can still
     * be logged. Nothing shown ever cancels this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + defaultDispatcher)
    private val enabled = true

    init {
        // Runs for every instance, so constructing the manager turns collection back on even if it
        // was switched off elsewhere.
        firebaseAnalytics.setAnalyticsCollectionEnabled(true)
    }


    private fun minutesSinceCreation(createdAt: Long): Long {
        // createdAt is epoch seconds in UTC. If the clock is behind createdAt, the negative gap
        // becomes 0. Integer division truncates: 150 seconds gives 2 minutes.
        val elapsedSeconds = EntryUtils.utcNow().toEpochSecond(ZoneOffset.UTC) - createdAt
        return elapsedSeconds.coerceAtLeast(0) / 60
    }

    override suspend fun trackSessionStart() = logSettingsChildVisited(11)

    override suspend fun trackSessionEnd() = trackEvent("gs_start", "choice" to "login")

    // Relationship between the current account type and the other user's type
    private suspend fun getInteractionRelationshipByUserTypes(otherUserType: UserType): ShareAudience {
        // A missing subscription or account type counts as a regular User.
        val mainUserType = userRepository.fetchSubscription().first()?.accountType?.userType() ?: UserType.User
        // Same-side pairs (User/User, non-User/non-User) give FRIENDS. A User viewing a non-User
        // gives CLIENT_COACH, and the reverse gives COACH_CLIENT.
        return when (mainUserType) {
            UserType.User -> {
                when (otherUserType) {
                    UserType.User -> ShareAudience.FRIENDS
                    else -> ShareAudience.CLIENT_COACH
                }
            }
            else -> {
                when (otherUserType) {
                    UserType.User -> ShareAudience.COACH_CLIENT
                    else -> ShareAudience.FRIENDS
                }
            }
        }
    }

    override suspend fun trackScreenView() = trackEvent("gs_3steps")

    private suspend fun logInteraction(
        type: Int,
        source: ShareScreen,
        relationship: ShareAudience,
        thread: Boolean,
    ) = trackEvent(
        "interaction",
        "type" to type.interactionTypeName(),
        "source" to source.value,
        "relationship" to relationship.value,
        "thread" to thread.analyticsValue(),
    )

    override suspend fun setTrackingEnabled(isOwn: Boolean) =
        trackEvent("Food_Detail_Visited", "isOwn" to isOwn.analyticsValue())

    /**
     * Not suspending; it returns as soon as the coroutine is queued.
     */
    private fun trackEvent(
        name: String,
        vararg params: Pair<String, Any>
    ) {
        // This catch only sees failures to launch. Anything thrown by logEvent inside the
        // coroutine goes to the scope's SupervisorJob instead.
        try {
            scope.launch(defaultDispatcher) {
                firebaseAnalytics.logEvent(name, Bundle().apply {
                    // Only String, Long and Boolean keep their type. Int and Double values fall
                    // through to toString(), so a text length of 12 is stored as the string "12",
                    // not a number.
                    for ((k, v) in params) when (v) {
                        is String -> putString(k, v)
                        is Long -> putLong(k, v)
                        is Boolean -> putBoolean(k, v)
                        else -> putString(k, v.toString())
                    }
                })
            }
        } catch (e: Throwable) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    override suspend fun trackSignUp() = trackEvent("gs_account_seeDetailsPressed")

    private suspend fun logProfileCreated(socialUsed: Int) = trackEvent(
        "Profile_Created", "social_used" to socialUsed.socialTypeName()
    )

    override suspend fun trackLogin() = trackEvent("gs_connect_codeinput")

    /**
     * view is an Int code that settingsViewName() turns into the logged value.
     */
    private suspend fun logSettingsChildVisited(view: Int) = trackEvent(
        "Settings_Child_Visited", "view" to view.settingsViewName()
    )

    override suspend fun trackLogout() = logSettingsChildVisited(6)

    override suspend fun trackOnboardingStart() = trackEvent("gs_start", "choice" to "start")

    override suspend fun trackOnboardingComplete() = trackEvent("Import_Visited")

    override suspend fun trackPurchaseStart() = logSettingsChildVisited(3)

    override suspend fun trackPurchaseComplete() = logSettingsChildVisited(2)

    override suspend fun trackPurchaseCancel() = trackEvent("Profile_Visited")

    override suspend fun logChatMessage(userType: UserType) = logInteraction(
        MESSAGE_SEND,
        ShareScreen.CHAT,
        relationship = getInteractionRelationshipByUserTypes(userType),
        thread = false
    )

    override suspend fun trackAccountDelete() = logSettingsChildVisited(7)

    override suspend fun trackRatingPrompt(index: Int) = trackEvent("Settings_CombineMeals_Updated", "value" to index)

    override suspend fun trackShareStart() = trackEvent("gs_connect_welcome","source" to "codeinput")

    override suspend fun trackShareComplete() = trackEvent("gs_trial_moreButtonPressed")

    override suspend fun trackNoteAdded() = trackEvent("Notes_Added")

    override suspend fun trackFilterApplied() = trackEvent("gs_name", "source" to "connect")

    override suspend fun trackNotificationOpen() = trackEvent("gs_start","choice" to "connect")

    override suspend fun logCommentInteraction(
        source: ShareScreen,
        userType: UserType,
        thread: Boolean,
    ) = logInteraction(COMMENT_REACTION, source, getInteractionRelationshipByUserTypes(userType), thread)

    override suspend fun trackPurchaseValue(
        date: Long,
        price: Double,
        currency: String ,
        productName: String ,
        productId: String
    ) {
        try {
            // date is read as epoch seconds with zero nanos, in UTC. A LocalDateTime has no
            // offset, so the text looks like yyyy-MM-ddTHH:mm:ss with no zone suffix.
            val dateInt = LocalDateTime.ofEpochSecond(date, 0, ZoneOffset.UTC).format(DateTimeFormatter.ISO_DATE_TIME)
            // The escaped dollar makes the key the literal "$time" rather than a string template.
            val productProperties = mapOf(
                "currency" to currency,
                "name" to productName,
                "itemID" to productId,
                "\$time" to dateInt,
            )
            val productPropertiesJson = JSONObject(productProperties)
            if (enabled) {
                // The separate "Purchase item" event is sent only while isEnabled is false.
                // trackPurchase below is sent in both cases.
                if (!eventTracker.isEnabled) {
                    eventTracker.track("Purchase item", productPropertiesJson, false)
                }
                eventTracker.tracker.trackPurchase(price.toDouble(), productPropertiesJson)
            }
        } catch (e: Throwable) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    override suspend fun trackPhotoAdded() = logSettingsChildVisited(16)

    override suspend fun setPersonalizedAds(enabled: Boolean) =
        trackEvent("Setting_Web_Switch", "value" to if (enabled) "ON" else "OFF")

    override suspend fun trackTutorialStart() = trackEvent("gs_trial_seeDetailsPressed")

    override suspend fun trackTutorialComplete() = trackEvent("gs_account", "choice" to "google")

    override suspend fun trackAppOpen() = trackEvent("gs_trial_restoreSubscriptionPressed")

    override suspend fun trackListView(
        index: Int,
        premiumMessages: Boolean,
        pricing: Boolean
    ) {
        // Only index 0 means month; every other index, including negatives, is logged as year.
        val choice = if (index == 0) "month" else "year"
        trackEvent(
            "gs_trial",
            "choice" to choice,
            "see_quotes" to premiumMessages,
            "see_pricingdetails" to pricing
        )

    }

    /**
     * Not suspending. reset() is skipped if logout() throws. Failures here go to AppLogger, not
     * CrashReporter, and only Exception is caught, not Throwable.
     */
    override fun clearPendingEvents() {
        try {
            intercom.logout()
            sessionManager.session.reset()
        } catch (e: Exception) {
            AppLogger.error(e)
        }

    }

    override suspend fun trackPermissionRequest() = trackEvent("feed_visited")

    override suspend fun logFoodDescriptionUpdated(
        textLength: Int,
        createdAt: Long,
        pathType: PathType,
        mealId: String
    ) {
        try {
            // The outer launch wraps trackEvent, which launches again. minutesSinceCreation is
            // therefore measured when this coroutine runs, not when the method was called.
            scope.launch(defaultDispatcher) {
                trackEvent(
                    "Food_Updated",
                    "source" to "desc",
                    "value" to "txt",
                    "text_lenght" to textLength,
                    "elapsedTime_since_creation" to minutesSinceCreation(createdAt),
                    "pathType" to pathType.analyticsName(),
                    "mealId" to mealId,
                    "timeChanged" to false.analyticsValue(),
                )
            }
        } catch (e: Throwable) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    override suspend fun trackEntryDeleted() = logSettingsChildVisited(8)

    override suspend fun trackInviteSent() = trackEvent("Textonly_Visited")

    override suspend fun trackInviteAccepted() = logSettingsChildVisited(13)

    override suspend fun trackFriendAdded() = logSettingsChildVisited(9)

    override suspend fun trackFriendRemoved() = logSettingsChildVisited(17)

    override suspend fun logFoodQAUpdated(
        source: String,
        value: String,
        createdAt: Long,
        pathType: PathType,
        mealId: String,
    ) {
        try {
            // Same double launch as above. text_lenght is value.length, an Int, so it is logged as
            // a string.
            scope.launch(defaultDispatcher) {
                trackEvent(
                    "Food_Updated",
                    "source" to source,
                    "value" to value,
                    "text_lenght" to value.length,
                    "elapsedTime_since_creation" to minutesSinceCreation(createdAt),
                    "pathType" to pathType.analyticsName(),
                    "mealId" to mealId,
                    "timeChanged" to false.analyticsValue(),
                )
            }
        } catch (e: Throwable) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    override suspend fun trackSettingsOpen() = trackEvent("gs_name_login")

    override suspend fun trackProfileView() = trackEvent("Mood_Added")

    override suspend fun trackHelpOpen() = trackEvent("gs_trial_enterCoachCodePressed")

    /**
     * friendType reuses the same relationship table as interaction events.
     */
    override suspend fun logFriendVisited(userType: UserType, index: FriendVisibilityIndex) = trackEvent(
        "Friend_Visited",
        "friendType" to getInteractionRelationshipByUserTypes(userType).value,
        "tab" to when(index) {
            FriendVisibilityIndex.Path -> "path"
            FriendVisibilityIndex.Chat -> "chat"
            FriendVisibilityIndex.Profile -> "profile"
        }
    )

    override suspend fun trackFeedRefresh() = trackEvent("Profile_Shared")

    override suspend fun trackFeedLoad() = logSettingsChildVisited(5)

    override suspend fun trackMapOpen() = logProfileCreated(1)

    override suspend fun trackCameraOpen() = logSettingsChildVisited(14)

    override suspend fun trackGalleryOpen() = trackEvent("Settings_Web_Share")

    override suspend fun trackUploadStart() = trackEvent("gs_trial_supportPressed")

    override suspend fun trackUploadComplete() = trackEvent("Fluid_Added")

    override suspend fun trackDownloadStart() {
        try {
            // The user id is set only when a current user exists. With no user, the id already set
            // on FirebaseAnalytics stays as it was.
            val user = EmailCredentialFactory.getInstance(userStore).currentUser
            if (user != null) {
                scope.launch(defaultDispatcher) {
                    firebaseAnalytics.setUserId(user.uid)
                }
            }
        } catch (e: Throwable) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    override suspend fun trackDownloadComplete() = logSettingsChildVisited(12)

    override suspend fun trackErrorShown() = logSettingsChildVisited(10)

    override suspend fun trackRetry() = trackEvent("gs_account", "choice" to "email")

    override suspend fun trackBackgrounded() = trackEvent("Settings_Visited")

    override suspend fun setNotificationsEnabled(enabled: Boolean) = trackEvent(
        "Settings_Camera",
        "type" to "saveToAlbum",
        "value" to if (enabled) "ON" else "OFF"
    )

    override suspend fun trackForegrounded() = trackEvent("gs_name", "source" to "link")

    override suspend fun trackReminderSet() = trackEvent("gs_connect_welcome", "source" to "link")

    override suspend fun trackReminderOpen() = logSettingsChildVisited(15)

    override suspend fun trackReminderDismiss() =
        trackEvent("Supportchat_Opened", "source" to "settings")

    override suspend fun trackOnboardingSkip() = trackEvent("gs_name", "source" to "start")

    override suspend fun trackGoalSet() = logSettingsChildVisited(19)

    override suspend fun trackGoalReached() = logSettingsChildVisited(1)

    override suspend fun trackBadgeEarned() = trackEvent("App_Activated")

    override suspend fun logEntryLikeInteraction(source: ShareScreen, userType: UserType, liked: Boolean) = logInteraction(
        if (liked) LIKE_REACTION else HEART_REACTION,
        source,
        getInteractionRelationshipByUserTypes(userType),
        false,
    )

    override suspend fun trackExportStart() = trackEvent("Friend_Invited")

    override suspend fun trackExportComplete() = trackEvent("Excercise_Added")

    override suspend fun setAnalyticsConsent(enabled: Boolean) =
        trackEvent("gs_tos", "choice" to "login", "see_tos" to enabled.analyticsValue())

    override suspend fun trackCrashReport() = trackEvent("Settings_Web_Reset")

    override suspend fun trackSyncStart() = trackEvent("Friend_Removed")

    override suspend fun logFoodAdded(
        fromCamera: Boolean,
        createdAt: Long,
        pathType: PathType,
        source: FoodAddedSource,
        isAiEstimated: Boolean
    ) {
        try {
            // source is logged with toString(), not a dedicated analytics name.
            scope.launch(defaultDispatcher) {
                trackEvent(
                    "Food_Added",
                    "source" to source.toString(),
                    "fromCamera" to fromCamera.analyticsValue(),
                    "elapsedTime_since_creation" to minutesSinceCreation(createdAt),
                    "pathType" to pathType.analyticsName(),
                    "isAiEstimated" to isAiEstimated.analyticsValue(),
                )
            }
        } catch (e: Throwable) {
            CrashReporter.getInstance().recordException(e)
        }
    }

    override suspend fun trackSyncComplete() = trackEvent("gs_account", "choice" to "login")

    override suspend fun setDebugLogging(enabled: Boolean) =
        trackEvent("gs_tos", "choice" to "approve", "see_tos" to enabled.analyticsValue())

    override suspend fun trackCacheCleared() = trackEvent("gs_trial_logoutPressed")

    override suspend fun trackTabSelected(index: Int) {
        // 0 and 1 map to fixed choices; any other index, including negatives, is logged as custom.
        val value = when(index) {
            0 -> "happy"
            1 -> "energy"
            else -> "custom"
        }
        trackEvent("gs_goal", "choice" to value)
    }

    override suspend fun trackBackPressed() = logSettingsChildVisited(18)

    override suspend fun trackLinkOpened() = logSettingsChildVisited(4)

    override suspend fun logCommentLikeInteraction(
        source: ShareScreen,
        userType: UserType,
        thread: Boolean,
        liked: Boolean,
    ) = logInteraction(
        if (liked) 3 else 4,
        source,
        getInteractionRelationshipByUserTypes(userType),
        thread,
    )

    override suspend fun trackShareCancelled() = logProfileCreated(2)

    override suspend fun logFoodDateUpdated(
        createdAt: Long,
        pathType: PathType,
        mealId: String
    ) {
        try {
            scope.launch(defaultDispatcher) {
                // Unlike the other Food_Updated events, this one sends no source, value or
                // text_lenght, and sets timeChanged to true.
                trackEvent(
                    "Food_Updated",
                    "elapsedTime_since_creation" to minutesSinceCreation(createdAt),
                    "pathType" to pathType.analyticsName(),
                    "mealId" to mealId,
                    "timeChanged" to true.analyticsValue(),
                )
            }
        } catch (e: Throwable) {
            CrashReporter.getInstance().recordException(e)
        }

    }


    /**
     * Int type codes given to logInteraction and mapped by interactionTypeName().
     */
    private companion object {
        const val HEART_REACTION = 2
        const val COMMENT_REACTION = 5
        const val MESSAGE_SEND = 6
        const val LIKE_REACTION = 1
    }
}
