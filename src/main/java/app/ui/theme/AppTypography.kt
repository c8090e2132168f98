/*
 * Defines the app's type scale: one font family with a regular and a semibold face, a Material
 * Typography whose set styles all use that family, and a composition local that exposes a title
 * and body style pair. AppSurface passes textStyles to MaterialTheme, and LocalAppTypography reads
 * two of its entries.
 */
package app.ui.theme

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.melmevio.android.R

/**
 * Some styles differ only slightly: headlineSmall and titleLarge are both 16 SemiBold and differ
 * only in spacing, 0 against 0.25, and bodySmall is 14 like bodyMedium but SemiBold with 0.5
 * spacing.
 */
object AppTypography {
    /**
     * Only Normal and SemiBold are registered here, and every style in textStyles asks for one of
     * these two weights, each mapped to its own font resource.
     */
    val fontFamily: FontFamily = FontFamily(
        Font(
            R.font.poppins_regular_400,
            FontWeight.Normal
        ),
        Font(
            R.font.poppins_semibold_600,
            FontWeight.SemiBold
        )
    )

    /**
     * The display styles and labelLarge keep their defaults. Every style shares fontFamily and
     * varies only size, weight and letter spacing, e.g. headlineLarge is 30 at SemiBold with no
     * spacing set.
     */
    val textStyles: Typography = Typography(
        headlineLarge = TextStyle(
            fontSize = 30.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily
        ),
        headlineMedium = TextStyle(
            fontSize = 22.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = (-0.25).sp
        ),
        headlineSmall = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily
        ),
        titleLarge = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = 0.25.sp
        ),
        titleMedium = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = 0.25.sp
        ),
        titleSmall = TextStyle(
            fontSize = 12.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = 0.25.sp
        ),
        bodyLarge = TextStyle(
            fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.25.sp
        ),
        bodyMedium = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.25.sp
        ),
        bodySmall = TextStyle(
            fontSize = 14.sp, fontWeight = FontWeight.SemiBold, fontFamily = fontFamily, letterSpacing = 0.5.sp
        ),
        labelMedium = TextStyle(
            fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.25.sp
        ),
        labelSmall = TextStyle(
            fontSize = 10.sp, fontWeight = FontWeight.Normal, fontFamily = fontFamily, letterSpacing = 0.25.sp
        ),
    )
}

/**
 * Plain holder for one title and one body TextStyle, with no defaults.
 */
class AppTextStyles(val title: TextStyle, val body: TextStyle)

/**
 * Without a provider, readers get titleLarge (16 SemiBold, 0.25 spacing) and bodyLarge (16 Normal,
 * 0.25 spacing); because it is static, a newly provided value recomposes the whole subtree below
 * it rather than only its readers.
 */
val LocalAppTypography = staticCompositionLocalOf {
    AppTextStyles(title = AppTypography.textStyles.titleLarge, body = AppTypography.textStyles.bodyLarge)
}
