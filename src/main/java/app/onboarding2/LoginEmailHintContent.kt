/*
 * Composable content that shows the login email hint string in the text style given when the
 * object is built.
 */
package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.melmevio.android.R

internal class LoginEmailHintContent(
    private val hintText: TextStyle
) {
    @Composable
    operator fun invoke() {
        val text = stringResource(R.string.hint_login_email)
        // The caller's style and the hint text are the only arguments given here.
        val style = hintText
        // Every argument besides the text and the style is passed as Unspecified or null, so
        // colour, size, spacing and the rest come from the style alone.
        Text(
            text,
            Modifier,
            Color.Unspecified,
            TextUnit.Unspecified,
            null,
            null,
            null,
            TextUnit.Unspecified,
            null,
            null,
            style = style
        )
    }
}
