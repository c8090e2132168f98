/*
 * Holds two RowScope content lambdas for the free-trial buttons, each showing its string resource
 * uppercased in bodySmall typography.
 */
package app.onboarding2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.melmevio.android.R

object FreeTrialButtons {

    /**
     * The RowScope receiver matches the content slot of Material buttons, so these lambdas can be
     * passed there unchanged.
     */
    val StartButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.freeTrialonboarding_distribution_btnStartTitle).uppercase(),
            style = MaterialTheme.typography.bodySmall
        )
    }

    val ConnectButton:@Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.freeTrialonboarding_distribution_btnConnectTitle).uppercase(),
            style = MaterialTheme.typography.bodySmall,
        )
    }

}
