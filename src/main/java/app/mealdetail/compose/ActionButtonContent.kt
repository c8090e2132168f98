/*
 * Renders the shared back icon as an icon button that invokes onNavUp.
 */
package app.mealdetail.compose

import androidx.compose.runtime.Composable
import androidx.compose.material.IconButton

@Composable
private fun ActionButtonContent(onNavUp: () -> Unit) {
  IconButton(onNavUp, content = MealDetailComposables.backIcon)
}
