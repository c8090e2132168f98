/*
 * Shows the quick-tips button title, uppercased, in the theme's caption typography style.
 */
package app.onboarding2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melmevio.android.R
import java.util.Locale

object ButtonLabel {
    @Composable
    operator fun invoke() {
        // Locale.ROOT keeps the uppercasing the same on every device, free of locale-specific
        // rules such as Turkish dotted i.
        val mainActionLabel = stringResource(id = R.string.freeTrialonboarding_quickTips_buttonTitle)
            .uppercase(Locale.ROOT)
        Text(
            text = mainActionLabel,
            style = MaterialTheme.typography.caption,
        )
    }
}
