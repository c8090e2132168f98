/*
 * Wraps two app.mealdetail.compose pieces under mealui names: MealDetailScreen passes its holder,
 * scaffold state and eleven callbacks straight to PhotoDetailScreen, and ScreenModifierFactory
 * turns four edge flags into a composable modifier lambda that applies ComposedPaddingModifier
 * with those flags to the modifier it is called on. Neither adds state or logic of its own.
 */
package mealui

import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.mealdetail.compose.ComposedPaddingModifier
import app.mealdetail.compose.NavButtonHolder
import app.mealdetail.compose.PhotoDetailScreen
import app.model.FoodEntry
import com.melmevio.shared.firebase.data.FriendListItem

/**
 * The meal detail screen: the meal's photos, questions and note, with its top bar.
 */
@Composable
fun MealDetailScreen(
    state: NavButtonHolder,
    scaffoldState: ScaffoldState,
    onBackPressed: () -> Unit,
    onChipPressed: (String, String, String, String, Boolean) -> Unit,
    onCustomizeQAPressed: () -> Unit,
    onMorePressed: () -> Unit,
    onDescriptionChanged: (String) -> Unit,
    onDeleteImage: (FoodEntry) -> Unit,
    onFavoritePressed: (FoodEntry) -> Unit,
    onTogglePathType: (FoodEntry) -> Unit,
    onMealItemLiked: (Boolean) -> Unit,
    onCommentsPressed: () -> Unit,
    onProfileClicked: (FriendListItem) -> Unit,
) {
    // Arguments go by position, so their order must match PhotoDetailScreen's parameters;
    // callbacks sharing a type, such as the three FoodEntry ones, would swap silently if
    // reordered.
    PhotoDetailScreen(
        state,
        scaffoldState,
        onBackPressed,
        onChipPressed,
        onCustomizeQAPressed,
        onMorePressed,
        onDescriptionChanged,
        onDeleteImage,
        onFavoritePressed,
        onTogglePathType,
        onMealItemLiked,
        onCommentsPressed,
        onProfileClicked,
    )
}

/** Pads the screen by the system bars on the sides given. */
fun ScreenModifierFactory(
    applyStart: Boolean,
    applyTop: Boolean,
    applyEnd: Boolean,
    applyBottom: Boolean,
): @Composable Modifier.() -> Modifier = {
    ComposedPaddingModifier(applyStart, applyTop, applyEnd, applyBottom)(this)
}
