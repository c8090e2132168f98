/*
 * Composable that renders the repeat-password hint string from resources in the text style given
 * at construction.
 */
package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.melmevio.android.R

class PasswordConfirmHintContent(private val textStyle: TextStyle) {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(id = R.string.hint_password_again),
            style = textStyle,
        )
    }
}
