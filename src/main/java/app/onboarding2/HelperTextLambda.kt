/*
 * Returns a composable lambda that, when invoked during composition, shows the
 * helper_password_again string resource styled with the caller's textStyle.
 */
package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.melmevio.android.R

private fun helperTextLambda(textStyle: TextStyle): @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.helper_password_again),
        style = textStyle,
    )
}
