/*
 * Logs out through the purchase repository on the IO dispatcher, then runs block back in the
 * caller's context.
 */
package app.onboarding2

import app.domain.LogoutSuspend
import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext

internal suspend fun logout(viewModel: SubscribeViewModel, block: () -> Unit) {
    withContext(DispatcherProvider.io) { LogoutSuspend(viewModel.purchaseRepository)() }
    block()
}
