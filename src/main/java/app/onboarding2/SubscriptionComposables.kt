/*
 * Holds reusable Compose content lambdas as mutable properties of one singleton, so screens can
 * pass them to slots such as titles, dialog buttons, snackbar hosts and list items, and callers
 * can swap any of them at runtime. Strings come from resources and colours from AppColors. The
 * snackbar chain is the one link between properties: scaffoldContent gives a SnackbarHostState to
 * a SnackbarHost whose snackbar slot is whatever themedTextContent holds when scaffoldContent
 * composes.
 */
package app.onboarding2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.ui.theme.AppColors
import com.melmevio.android.R

// Shared composable lambdas; each body skips recomposition when its inputs are unchanged.
object SubscriptionComposables {

    /**
     * The first four headers use the Material 2 Text but take headlineSmall from the Material 3
     * theme, with an explicit secondary colour so they do not depend on the surrounding content
     * colour.
     */
    var supportContent: @Composable () -> Unit = {
        androidx.compose.material.Text(
            stringResource(R.string.support), color = AppColors.secondary,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    var restoreSubscriptionContent: @Composable () -> Unit = {
        androidx.compose.material.Text(
            stringResource(R.string.restore_subscribtion), color = AppColors.secondary,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    var enterCoachInviteCodeContent: @Composable () -> Unit = {
        androidx.compose.material.Text(
            stringResource(R.string.enter_coach_invite_code), color = AppColors.secondary,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * Uses the same string as logoutDialogTitleContent, but styled as a header rather than left to
     * the dialog's defaults.
     */
    var logoutSnackbarTitleContent: @Composable () -> Unit = {
        androidx.compose.material.Text(
            stringResource(R.string.logout_dialog_title), color = AppColors.secondary,
            style = MaterialTheme.typography.headlineSmall
        )
    }

    /**
     * Renders nothing.
     */
    var emptyContent: @Composable () -> Unit = {}

    /**
     * A null content description leaves the icon out of accessibility text, and the tint overrides
     * the drawable's own colours.
     */
    var moreIconContent: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_more), null, tint = AppColors.secondary)
    }

    /**
     * Every call forwards data. The same white fills both the content and the action colour.
     */
    var themedTextContent: @Composable (SnackbarData) -> Unit = { data: SnackbarData ->
        val d = Color.White
        Snackbar(data, backgroundColor = AppColors.shadow, contentColor = d, actionColor = d)
    }

    /**
     * themedTextContent is read each time this lambda composes, so reassigning it changes the
     * snackbars of later compositions.
     */
    var scaffoldContent: @Composable (SnackbarHostState) -> Unit = { section: SnackbarHostState ->
        SnackbarHost(section, snackbar = themedTextContent)
    }

    /**
     * itemScope is never read.
     */
    var thousandsItemContent: @Composable LazyItemScope.() -> Unit = {
        val modifier = Modifier.padding(24.dp)
        androidx.compose.material.Text(
            "Join thousands of people who improved eating habits and changed their life.", modifier,
            AppColors.secondary, textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
    }

    /**
     * Like the other button lambdas, this one never reads its row scope.
     */
    var closeButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.close))
    }

    /**
     * This is an unstyled Material 3 Text, so its size and colour come from the enclosing slot's
     * text style and content colour.
     */
    var subscriptionDetailsContent: @Composable () -> Unit = {
        Text(stringResource(R.string.subscription_details))
    }

    /**
     * Only the yes label sets its own colour (shadow), while the no label inherits the button's
     * content colour.
     */
    var yesButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.yes), color = AppColors.shadow)
    }

    var noButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.no))
    }

    var logoutDialogTitleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.logout_dialog_title))
    }

    /**
     * Centred alignment only shows once the message wraps across several lines.
     */
    var logoutDialogMessageContent: @Composable () -> Unit = {
        Text(stringResource(R.string.logout_dialog_message), textAlign = TextAlign.Center)
    }

    /**
     * Hosts a classic Android View built by InflatedViewFactory on first composition, and
     * fillMaxSize lets it take all the space its parent allows.
     */
    var dividerContent: @Composable () -> Unit = {
        AndroidView(InflatedViewFactory, Modifier.fillMaxSize())
    }

    /**
     * The confirm and dismiss labels carry no colour, so both follow the dialog's button styling.
     */
    var inviteConfirmButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.connection_invite_received_dialog_confirm))
    }

    var inviteDismissButtonContent: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.connection_invite_received_dialog_dismiss))
    }

    var inviteDialogTitleContent: @Composable () -> Unit = {
        Text(stringResource(R.string.connection_invite_received_dialog_title))
    }

    var inviteDialogMessageContent: @Composable () -> Unit = {
        Text(stringResource(R.string.connection_invite_received_dialog_message))
    }

    /**
     * The row scope is read here to align the indicator.
     */
    var blueButtonWithIconContent: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(Modifier.align(Alignment.CenterVertically), AppColors.onPrimary, 4.dp)
    }

    /**
     * Draws the same spinner as blueButtonWithIconContent, in onPrimary with a 4 dp stroke,
     * vertically centred through the row scope's align.
     */
    var blueButtonContent: @Composable RowScope.() -> Unit = {
        CircularProgressIndicator(Modifier.align(Alignment.CenterVertically), AppColors.onPrimary, 4.dp)
    }
}
