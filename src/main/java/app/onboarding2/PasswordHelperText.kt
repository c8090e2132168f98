/*
 * Returns, rather than draws, a composable lambda that shows the login-password helper string in
 * the caller's style, so it can be passed where content lambdas are expected.
 */
package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.melmevio.android.R

fun PasswordHelperText(textStyle: TextStyle): @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.helper_login_password),
        style = textStyle,
    )
}
