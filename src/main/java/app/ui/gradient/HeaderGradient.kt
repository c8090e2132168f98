package app.ui.gradient

import androidx.compose.ui.graphics.Brush
import app.ui.theme.AppColors

/**
 * The warm gradient behind the onboarding headers, from top to bottom.
 */
fun headerGradient(): Brush = Brush.verticalGradient(listOf(AppColors.inversePrimary, AppColors.surface))
