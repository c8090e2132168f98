/*
 * Wraps material3 HorizontalDivider with only the colour fixed, so the thickness stays the library
 * default.
 */
package app.ui.components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppColors

/**
 * A thin line in the theme's divider colour.
 */
@Composable
fun Divider(modifier: Modifier = Modifier) {
    HorizontalDivider(modifier, color = AppColors.divider)
}
