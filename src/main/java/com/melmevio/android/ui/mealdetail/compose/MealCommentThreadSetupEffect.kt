package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.ui.graphics.Color
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * The colors match MealDetailSetupEffect, so the bars look the same on both screens. Both bars
 * request dark icons.
 */
suspend fun MealCommentThreadSetupEffect(systemUiController: SystemUiController) {
    // Configure the system bar colors when the comment thread opens
    systemUiController.setNavigationBarColor(Color.DarkGray, darkIcons = true)
    systemUiController.setStatusBarColor(Color.White, darkIcons = true)
}
