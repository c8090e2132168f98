/*
 * Wraps the meal detail sheet in the app theme, so every composable below it inherits that theme.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.runtime.Composable
import theme.AppTheme

class MealDetailScaffoldContent(private val fragment: MealDetailFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AppTheme {
            MealDetailSheetContent2(fragment)()
        }
    }
}
