/*
 * Passes the visibility flag to the view model's analytics manager as its tracking-enabled
 * setting.
 */
package app.mealdetail

import com.melmevio.android.ui.mealdetail.MealDetailViewModel

suspend fun MealDetailViewModel.logScreenViewSuspend(isVisible: Boolean) {
        analyticsManager.setTrackingEnabled(isVisible)
    }
