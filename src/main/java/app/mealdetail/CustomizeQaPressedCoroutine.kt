/*
 * Routes the customize action by premium status, sending the upsell to everyone else and the save
 * confirmation to premium users.
 */
package app.mealdetail

import app.ui.ShowUpsellMealDetailEvent
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.ConfirmSave
import kotlinx.coroutines.flow.first

internal suspend fun MealDetailViewModel.customizeQaPressed() {
    // `!= true` also treats a null first value as not premium.
    if (syncer.isPremiumUser().first() != true) {
        sendEvent(ShowUpsellMealDetailEvent)
    } else {
        sendEvent(ConfirmSave)
    }
}
