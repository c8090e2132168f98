/*
 * Wraps content in MaterialTheme with a light color scheme built from AppColors and with the
 * Typography from AppTypography. Calling AppSurface { ... } goes through invoke to ThemedContent,
 * so both give the same theming.
 */
package app.ui.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.AppColors.error
import app.ui.theme.AppColors.onSecondary
import app.ui.theme.AppColors.secondary
import app.ui.theme.AppTypography.textStyles

object AppSurface {
    /**
     * The first two positional arguments fill primary and onPrimary, so primary is
     * AppColors.secondary and onPrimary is AppColors.error; roles not named here keep the
     * library's light defaults.
     */
    val theme: ColorScheme = lightColorScheme(
        secondary,
        error,
        secondary = onSecondary,
        surface = Color.White,
    )

    @Composable
    fun ThemedContent(
        darkTheme: Boolean = false,
        content: @Composable () -> Unit
    ) {
        // The theme and textStyles are held once, so every call shares the same ones. content
        // is passed straight through.
        MaterialTheme(
            theme,
            typography = textStyles,
            content = content
        )
    }

    @Composable
    operator fun invoke(content: @Composable () -> Unit) = ThemedContent(content = content)
}
