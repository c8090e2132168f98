/*
 * Shows a text button whose click comes from SubscribeDismissAction and whose label is shared
 * content.
 */
package app.onboarding2

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

/**
 * Dismiss in the dialog of a received invite: the invite code is dropped.
 */
@Composable
internal fun FriendCodeDismissButton(subscribeViewModel: SubscribeViewModel) {
    TextButton(
        onClick = SubscribeDismissAction(subscribeViewModel),
        content = SubscriptionComposables.inviteDismissButtonContent,
    )
}
