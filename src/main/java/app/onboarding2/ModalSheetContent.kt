/*
 * Renders four ListItems in the caller's ColumnScope. Each takes its text slot from
 * SubscriptionComposables and a click handler that builds an action from the passed view models or
 * callbacks, then invokes that action at once.
 */
package app.onboarding2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ListItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.melmevio.android.ui.onboarding.compose.OnboardingViewModel
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

/**
 * Sheet content of the onboarding modal bottom sheet: four clickable list items
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ColumnScope.ModalSheetContent(
    onboardingViewModel: OnboardingViewModel,
    onModalVisibleChangedLogin: () -> Unit,
    subscribeViewModel: SubscribeViewModel,
    onModalVisibleChangedSubscribe: () -> Unit,
    showModal: MutableState<Boolean>
) {
    // The action is built inside the click lambda, so it is created only when the item is tapped,
    // never during composition. The trailing () runs it immediately.
    ListItem(
        modifier = Modifier.clickable { SignOutCallback(onboardingViewModel, onModalVisibleChangedLogin)() },
        text = SubscriptionComposables.supportContent
    )
    ListItem(
        modifier = Modifier.clickable { OnboardingSubscribeAction(onboardingViewModel, subscribeViewModel)() },
        text = SubscriptionComposables.restoreSubscriptionContent
    )
    ListItem(
        modifier = Modifier.clickable { NavigateAfterLogAction(onboardingViewModel, onModalVisibleChangedSubscribe)() },
        text = SubscriptionComposables.enterCoachInviteCodeContent
    )
    // showModal is passed as the MutableState holder itself, not its current Boolean value, so the
    // action works with the caller's live state.
    ListItem(
        modifier = Modifier.clickable { LogAndSetFlagAction(onboardingViewModel, showModal)() },
        text = SubscriptionComposables.logoutSnackbarTitleContent
    )
}
