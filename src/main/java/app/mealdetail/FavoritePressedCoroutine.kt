/*
 * Gates favoriting on premium status. Unless the first emitted value is true, including null, the
 * upsell event is sent; otherwise the favorite confirmation for this item is requested.
 */
package app.mealdetail

import app.model.FoodEntry
import app.ui.ShowUpsellMealDetailEvent
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.android.ui.mealdetail.MealDetailViewModel.ShowFavoriteImageConfirm
import kotlinx.coroutines.flow.first

internal suspend fun MealDetailViewModel.favoritePressed(item: FoodEntry) {
    if (syncer.isPremiumUser().first() != true) {
        sendEvent(ShowUpsellMealDetailEvent)
    } else {
        sendEvent(ShowFavoriteImageConfirm(item))
    }
}
