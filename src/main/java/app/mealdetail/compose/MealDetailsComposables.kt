package app.mealdetail.compose

import androidx.compose.runtime.Composable

object MealDetailsComposables {
    /**
     * Each field wraps its own icon object.
     */
    var deleteIconContent: @Composable () -> Unit = { DeleteMealIcon() }
    var starIconContent: @Composable () -> Unit = { StarMealIcon() }
}
