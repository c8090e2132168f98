package app.analytics

import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.analytics.ShareScreen
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import com.melmevio.shared.firebase.data.PathType
import com.melmevio.shared.firebase.data.UserType

/**
 * Every member except initialize suspends, so callers must run inside a coroutine or another
 * suspend function.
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
    suspend fun trackUserType(userType: UserType)
    suspend fun trackAccountDelete()
    suspend fun trackRatingPrompt(value: Int)
    suspend fun trackShareStart()
    suspend fun trackShareComplete()
    
    suspend fun trackPaywallView()
    suspend fun trackPhotoAdded()
    suspend fun setPersonalizedAds(enabled: Boolean)
    suspend fun trackTutorialStart()
    suspend fun trackTutorialComplete()
    
    suspend fun trackAppOpen()
    
    suspend fun trackListView(count: Int, isFiltered: Boolean, isSorted: Boolean)
    
    suspend fun trackFilterApplied()
    
    suspend fun trackNotificationOpen()
    
    /**
     * The fully qualified types are the same ShareScreen and UserType imported at the top of the
     * file.
     */
    suspend fun trackShareFromScreen(screen: com.melmevio.shared.analytics.ShareScreen, userType: com.melmevio.shared.firebase.data.UserType, enabled: Boolean)
    /**
     * valueMicros and amount are separate parameters; this signature does not check that they
     * describe the same price.
     */
    suspend fun trackPurchaseValue(
        valueMicros: Long,
        amount: Double,
        currency: String,
        productId: String,
        type: String
    )
    suspend fun clearPendingEvents()
    suspend fun trackPermissionRequest()
    suspend fun trackItemAction(count: Int, durationMs: Long, pathType: PathType, label: String)
    suspend fun trackEntryDeleted()
    suspend fun trackInviteSent()
    suspend fun trackInviteAccepted()
    suspend fun trackFriendAdded()
    suspend fun trackFriendRemoved()
    suspend fun trackSettingsOpen()
    suspend fun trackProfileView()
    suspend fun trackHelpOpen()
    suspend fun setFriendVisibility(userType: UserType, visibility: FriendVisibilityIndex)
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
    /**
     * @param screen The screen where this share button was pressed
     */
    suspend fun trackShareToUser(screen: ShareScreen, userType: UserType, enabled: Boolean)
    suspend fun trackAnalyticsConsentChanged(currentValue: Boolean)
    suspend fun trackCrashReport()
    suspend fun trackSyncStart()
    
    /**
     * Bucket values are plain Strings, so the compiler does not check which labels are accepted.
     */
    suspend fun trackMealLogged(itemCountBucket: String, mealDurationBucket : String, durationMs: Long, pathType: PathType, label: String)
    /**
     * isManual and enabled are both Booleans; passing them by name prevents silently swapping
     * them.
     */
    suspend fun trackFoodAdded(isManual: Boolean, quantity: Long, pathType: PathType, source: FoodAddedSource, enabled: Boolean)
    suspend fun trackSyncComplete()
    suspend fun setDebugLogging(enabled: Boolean)
    suspend fun trackCacheCleared()
    /**
     * index is a plain Int; this signature enforces no range on it.
     */
    suspend fun trackTabSelected(index: Int)
    suspend fun trackBackPressed()
    suspend fun trackLinkOpened()
    /**
     * Takes the same screen, userType and enabled as trackShareFromScreen, plus
     * isFeatureFlagEnabled; the two Booleans sit side by side, so named arguments keep them from
     * being swapped.
     */
    suspend fun trackShareCompleteFromScreen(
        screen: ShareScreen,
        userType: UserType,
        enabled: Boolean,
        isFeatureFlagEnabled: Boolean
    )
    suspend fun trackShareCancelled()
    suspend fun trackDurationEvent(durationMs: Long, pathType: PathType, label: String)
    suspend fun trackSearchOpen()
    suspend fun trackSearchPerformed()
    suspend fun trackFoodRemoved()
    suspend fun trackFoodEdited()
    suspend fun trackReminderSet()
    suspend fun trackStatsViewed()
    suspend fun trackWidgetAdded()
    suspend fun trackReviewOpen()

    // Not a suspend function, unlike the other members
    fun initialize()
}
