package app.onboarding2

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

/**
 * Button of the subscribe modal sheet page that runs the sheet action
 */
@Composable
fun SubscribeSheetContent(
    showModal: MutableState<Boolean>,
    subscribeViewModel: SubscribeViewModel,
    modalVisibleChanged: () -> Unit
) {
    // Wrapped in a lambda so the action runs on click, not during composition.
    val hideSheetAction = { DismissCallback(showModal, modalVisibleChanged)() }
    // The button's content is shared and defined once in SubscriptionComposables.
    Button(onClick = hideSheetAction, content = { SubscriptionComposables.enterCoachInviteCodeContent() })
}
