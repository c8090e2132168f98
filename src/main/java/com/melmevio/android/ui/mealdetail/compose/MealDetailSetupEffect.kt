package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Same calls as MealCommentThreadSetupEffect; change both together to keep the bars consistent.
 */
suspend fun MealDetailSetupEffect(systemUiController: SystemUiController) {
    // Configure the system bar colors when the meal detail opens
    systemUiController.setNavigationBarColor(Color.DarkGray, darkIcons = true)
    systemUiController.setStatusBarColor(Color.White, darkIcons = true)
}
