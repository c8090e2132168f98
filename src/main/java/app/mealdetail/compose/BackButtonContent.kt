/*
 * Builds a composable slot showing an icon button that calls onBack when tapped.
 */
package app.mealdetail.compose

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

internal fun backButtonContent(onBack: () -> Unit): @Composable () -> Unit = {
    IconButton(onClick = onBack, content = MealCommentThreadComposables.backIcon)
}
