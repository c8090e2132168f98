/*
 * Shows the login email helper string from resources as Material text, using the style the caller
 * passes in.
 */
package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.melmevio.android.R

class LoginEmailHelperText(
    private val textStyle: TextStyle
) {
  @Composable
  operator fun invoke() {
    Text(stringResource(R.string.helper_login_email), style = textStyle)
  }
}
