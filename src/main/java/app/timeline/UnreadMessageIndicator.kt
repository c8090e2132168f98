/*
 * Draws a fixed 10 dp circle filled with the theme's badge colour. It takes no parameters, so
 * callers decide whether to show it and where to place it.
 */
package app.timeline

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors

/**
 * Dot shown on a meal whose comments are newer than its owner's last visit.
 */
@Composable
fun UnreadMessageIndicator() {
    Box(modifier = Modifier.size(10.dp).background(AppColors.badgeColor, CircleShape))
}
