package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import app.ui.theme.AppSurface
import app.ui.theme.AppTypography

@Composable
fun AppTheme(content: @Composable () -> Unit) = AppSurface.ThemedContent(content = content)

val appFontFamily: FontFamily = AppTypography.fontFamily
