/*
 * Shows the intention title string resource as plain text with the default text style.
 */
package app.onboarding2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melmevio.android.R

object IntentionTitle {
    @Composable
    operator fun invoke() {
        Text(text = stringResource(id = R.string.my_own_intention_is))
    }
}
