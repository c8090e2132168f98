/*
 * Shows the login password hint string resource as a single Text, styled with whatever TextStyle
 * the caller passes.
 */
package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.melmevio.android.R

/**
 * Password hint
 */
@Composable
fun PasswordHintContent(
    password: TextStyle
) {
    Text(stringResource(R.string.hint_login_password), style = password)
}
