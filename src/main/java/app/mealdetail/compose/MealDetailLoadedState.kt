/*
 * Loaded meal detail screen state: user, meal data, entry, flags and an optional UI event, with
 * navIcon exposed as the NavButtonHolder's navButtonIcon.
 */
package app.mealdetail.compose

import base.UiEvent
import app.meal.model.MealDetailData
import app.meal.model.UserData
import app.model.Entry
import com.melmevio.android.ui.mealdetail.compose.NavButtonIcon

data class MealDetailLoadedState(
    val navIcon: NavButtonIcon,
    val userData: UserData,
    val mealData: MealDetailData,
    val mealEntry: Entry,
    val isEditable: Boolean,
    val event: UiEvent?,
    val isLoading: Boolean,
    val isPremiumUser: Boolean,
) : NavButtonHolder() {

    override val navButtonIcon: NavButtonIcon get() {
        return navIcon
    }
}
