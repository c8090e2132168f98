package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.melmevio.android.R

internal class LoginEmailHintContent(
    private val hintText: TextStyle
) {
    @Composable
    operator fun invoke() {
        val text = stringResource(R.string.hint_login_email)
        // The caller's style and the hint text are the only arguments given here.
        val style = hintText
        Text(text, style = style)
    }
}
