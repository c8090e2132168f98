/*
 * Groups the font families the UI uses: Roboto with five bundled weights from Light to ExtraBold,
 * and the family defined by AppTypography.
 */
package comingsoon

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppTypography
import com.melmevio.android.R

object AppFonts {
    val robotoFontFamily = FontFamily(
        Font(R.font.roboto_regular, FontWeight.Normal),
        Font(R.font.roboto_light, FontWeight.Light),
        Font(R.font.roboto_medium, FontWeight.Medium),
        Font(R.font.roboto_bold, FontWeight.Bold),
        Font(R.font.roboto_heavy, FontWeight.ExtraBold)
    )

    /**
     * Read once, when AppFonts is first accessed.
     */
    val fontFamily: FontFamily = AppTypography.fontFamily
}
