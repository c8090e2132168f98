package app.onboarding2

import com.melmevio.android.ui.onboarding.compose.SubscribeViewModel
import kotlinx.coroutines.withContext

private suspend fun logout(viewModel: SubscribeViewModel, block: () -> Unit) {
    // block runs only after logout completes on the IO dispatcher.
    withContext(DispatcherProvider.io, LogoutSuspend(viewModel.purchaseRepository))
    block()
}
