/*
 * Defines the set of analytics events the app can record, as suspend calls that an implementation
 * must supply. Most members are abstract. The default methods are second names that forward to one
 * of those abstract events, sometimes reordering or inverting an argument. An implementer
 * therefore overrides only the abstract events, and every second name then reaches the same
 * handler. Details such as the user type, the screen, the path type and the friend index arrive as
 * types from the shared firebase and analytics packages.
 */
package app.analytics

import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.analytics.ShareScreen
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserType

/**
 * The app's analytics events, as AteAnalyticsManager sends them. Every member except
 * clearPendingEvents suspends.
 */
interface AnalyticsTracker {
    suspend fun trackSessionStart()
    suspend fun trackSessionEnd()
    suspend fun trackScreenView()
    suspend fun setTrackingEnabled(enabled: Boolean)
    suspend fun trackSignUp()
    suspend fun trackLogin()
    suspend fun trackLogout()
    suspend fun trackOnboardingStart()
    suspend fun trackOnboardingComplete()
    suspend fun trackPurchaseStart()
    suspend fun trackPurchaseComplete()
    suspend fun trackPurchaseCancel()
    /**
     * Also reached through trackMessageSent, which passes its userType through unchanged.
     */
    suspend fun logChatMessage(userType: UserType)
    suspend fun trackAccountDelete()
    suspend fun trackRatingPrompt(value: Int)
    suspend fun trackShareStart()
    suspend fun trackShareComplete()
    suspend fun trackNoteAdded()
    suspend fun trackFilterApplied()
    suspend fun trackNotificationOpen()
    suspend fun logCommentInteraction(source: ShareScreen, userType: UserType, thread: Boolean)
    suspend fun trackPurchaseValue(date: Long, price: Double, currency: String, productName: String, productId: String)
    suspend fun trackPhotoAdded()
    suspend fun setPersonalizedAds(enabled: Boolean)
    suspend fun trackTutorialStart()
    suspend fun trackTutorialComplete()
    suspend fun trackAppOpen()
    suspend fun trackListView(count: Int, isFiltered: Boolean, isSorted: Boolean)
    /**
     * As a plain function, it can be called without a coroutine scope.
     */
    fun clearPendingEvents()
    suspend fun trackPermissionRequest()
    suspend fun logFoodDescriptionUpdated(textLength: Int, createdAt: Long, pathType: PathType, mealId: String)
    suspend fun trackEntryDeleted()
    suspend fun trackInviteSent()
    suspend fun trackInviteAccepted()
    suspend fun trackFriendAdded()
    suspend fun trackFriendRemoved()
    suspend fun logFoodQAUpdated(source: String, value: String, createdAt: Long, pathType: PathType, mealId: String)
    suspend fun trackSettingsOpen()
    suspend fun trackProfileView()
    suspend fun trackHelpOpen()
    suspend fun logFriendVisited(userType: UserType, index: FriendVisibilityIndex)
    suspend fun trackFeedRefresh()
    suspend fun trackFeedLoad()
    suspend fun trackMapOpen()
    suspend fun trackCameraOpen()
    suspend fun trackGalleryOpen()
    suspend fun trackUploadStart()
    suspend fun trackUploadComplete()
    suspend fun trackDownloadStart()
    suspend fun trackDownloadComplete()
    suspend fun trackErrorShown()
    suspend fun trackRetry()
    suspend fun trackBackgrounded()
    suspend fun setNotificationsEnabled(enabled: Boolean)
    suspend fun trackForegrounded()
    suspend fun trackReminderSet()
    suspend fun trackReminderOpen()
    suspend fun trackReminderDismiss()
    suspend fun trackOnboardingSkip()

    /** The onboarding's names for some of these events. */
    suspend fun trackOnboardingStart(intention: Int) = trackTabSelected(intention)
    /**
     * These forward with no arguments changed, so overriding the target event also changes what
     * each of these records.
     */
    suspend fun trackFriendCodePathSelected() = trackFilterApplied()
    suspend fun trackTrialStart() = trackHelpOpen()
    suspend fun trackTrialLogout() = trackCacheCleared()
    /**
     * The enabled flag reaches setDebugLogging unchanged; the next line does the same for
     * setAnalyticsConsent.
     */
    suspend fun logOnboardingTermsApprove(enabled: Boolean) = setDebugLogging(enabled)
    suspend fun logOnboardingTermsLogin(enabled: Boolean) = setAnalyticsConsent(enabled)
    suspend fun trackGoalSet()
    suspend fun trackGoalReached()
    suspend fun trackBadgeEarned()
    suspend fun logEntryLikeInteraction(source: ShareScreen, userType: UserType, liked: Boolean)
    // Second names the friends and comment code calls these events by.
    suspend fun trackShare(source: ShareScreen, userType: UserType, liked: Boolean) = logEntryLikeInteraction(source, userType, liked)
    /**
     * Inverts the flag before forwarding: removed = true sends liked = false, and removed = false
     * sends liked = true.
     */
    suspend fun trackReaction(source: ShareScreen, userType: UserType, removed: Boolean) = logEntryLikeInteraction(source, userType, !removed)
    suspend fun trackMessageSent(userType: UserType) = logChatMessage(userType)
    suspend fun trackFriendVisited(userType: UserType, index: FriendVisibilityIndex) = logFriendVisited(userType, index)
    suspend fun trackCommentSubmitted(source: ShareScreen, userType: UserType, thread: Boolean) = logCommentInteraction(source, userType, thread)
    /**
     * Keeps the order of thread, then liked, so it matches logCommentLikeInteraction's parameters
     * one to one.
     */
    suspend fun trackReactionChanged(source: ShareScreen, userType: UserType, thread: Boolean, liked: Boolean) = logCommentLikeInteraction(source, userType, thread, liked)
    suspend fun trackExportStart()
    suspend fun trackExportComplete()
    suspend fun setAnalyticsConsent(enabled: Boolean)
    suspend fun trackCrashReport()
    suspend fun trackSyncStart()
    /**
     * Target of trackFoodAdded below, which reaches it with every argument in the same position.
     */
    suspend fun logFoodAdded(fromCamera: Boolean, createdAt: Long, pathType: PathType, source: FoodAddedSource, isAiEstimated: Boolean)
    suspend fun trackSyncComplete()
    suspend fun setDebugLogging(enabled: Boolean)
    suspend fun trackCacheCleared()
    suspend fun trackTabSelected(index: Int)
    suspend fun trackBackPressed()
    suspend fun trackLinkOpened()
    suspend fun logCommentLikeInteraction(source: ShareScreen, userType: UserType, thread: Boolean, liked: Boolean)
    suspend fun trackShareCancelled()
    suspend fun logFoodDateUpdated(createdAt: Long, pathType: PathType, mealId: String)

    // The meal detail's names for the food events above.
    suspend fun trackFoodAdded(isNew: Boolean, epoch: Long, pathType: PathType, source: FoodAddedSource, isDraft: Boolean) =
        logFoodAdded(isNew, epoch, pathType, source, isDraft)
    /**
     * Forwards by position: previous fills source, new fills value, and triggerFrom fills mealId.
     */
    suspend fun trackQaChanged(previous: String, new: String, epoch: Long, pathType: PathType, triggerFrom: String) =
        logFoodQAUpdated(previous, new, epoch, pathType, triggerFrom)
    /**
     * epoch is passed as createdAt.
     */
    suspend fun trackEntryUpdated(epoch: Long, pathType: PathType, mealId: String) = logFoodDateUpdated(epoch, pathType, mealId)
    /**
     * textLength and epoch keep their places, and triggerFrom fills mealId.
     */
    suspend fun trackDescriptionChanged(textLength: Int, epoch: Long, pathType: PathType, triggerFrom: String) =
        logFoodDescriptionUpdated(textLength, epoch, pathType, triggerFrom)
}
