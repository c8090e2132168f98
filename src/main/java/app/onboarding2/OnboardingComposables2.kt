/*
 * Holds reusable composable lambdas for the onboarding screens: an empty slot, a back icon, button
 * labels, the texts of an incorrect-invite dialog and a view preview. Keeping them as vals in an
 * object means every caller gets the same lambda instances.
 */
package app.onboarding2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.AppColors
import com.melmevio.android.R
import java.util.Locale

object OnboardingComposables2 {
    /**
     * Fills a composable slot that must be given content but should show nothing.
     */
    val emptyContent: @Composable () -> Unit = {}

    /**
     * The content description is null, so accessibility services skip this icon.
     */
    val backIconContent: @Composable () -> Unit = {
        Icon(
            painterResource(R.drawable.ic_nav_back),
            null,
            tint = AppColors.secondary
        )
    }

    /**
     * Locale.ROOT makes the upper-casing independent of the device language. This uses the
     * Material 2 Text while taking its style from the Material 3 typography.
     */
    val letsGoButtonContent: @Composable RowScope.() -> Unit = {
        androidx.compose.material.Text(
            text = stringResource(R.string.lets_go).uppercase(Locale.ROOT),
            color = Color.White,
            style = MaterialTheme.typography.bodySmall
        )
    }

    val okButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.common_ok))
    }

    /**
     * The title and message are kept separate so a dialog can place each in its own slot.
     */
    val incorrectInviteTitleContent: @Composable () -> Unit =
        { Text(stringResource(R.string.incorrect_invite_code_type_title)) }
    val incorrectInviteMessageContent: @Composable () -> Unit =
        { Text(stringResource(R.string.incorrect_invite_code_type_message)) }

    val previewContent: @Composable () -> Unit = {
        AndroidView(
            factory = ViewInflater,
            modifier = Modifier.fillMaxSize()
        )
    }
}
