/*
 * A click action that first hides the dialog by clearing its visibility state, then asks the
 * subscribe view model to log out and passes the callback on.
 */
package app.onboarding2

import androidx.compose.runtime.MutableState
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel

class LogoutAction(
    private val dialogVisible: MutableState<Boolean>,
    private val subscribeViewModel: SubscribeViewModel,
    private val logoutCallback: () -> Unit
) : Function0<Unit> {
  override fun invoke() {
    dialogVisible.value = false
    subscribeViewModel.logout(logoutCallback)
  }
}
