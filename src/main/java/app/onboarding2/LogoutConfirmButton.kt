/*
 * Shows the logout dialog's Yes button with a click action built by LogoutAction.
 */
package app.onboarding2

import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

/**
 * Yes in the logout dialog: hides the dialog and logs out, then runs logoutCallback.
 */
@Composable
internal fun LogoutConfirmButton(
    dialogVisible: MutableState<Boolean>,
    subscribeViewModel: SubscribeViewModel,
    logoutCallback: () -> Unit,
) {
    // The action is rebuilt only when one of its three inputs changes, so recompositions reuse the
    // same click lambda.
    val onClick = remember(dialogVisible, subscribeViewModel, logoutCallback) {
        LogoutAction(dialogVisible, subscribeViewModel, logoutCallback)
    }
    Button(onClick, content = SubscriptionComposables.yesButtonContent)
}
