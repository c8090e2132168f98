/*
 * Draws the given string as 16sp normal-weight text in the app font family, the same size and
 * weight MealDetailContentLambda gives its input text.
 */
package app.mealdetail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import comingsoon.AppFonts
import kotlin.jvm.internal.Lambda

// Placeholder text of the meal detail text field.
class TextLambda(val text: String) {
    @Composable
    operator fun invoke() {
        val fontFamily = AppFonts.fontFamily
        val fontSize = 16.sp
        Text(text, fontSize = fontSize, fontWeight = FontWeight.Normal, fontFamily = fontFamily)
    }
}
