/*
 * Takes only the first emission of linked login providers and hands it to ProvidersCollector, then
 * stops.
 */
package app.login.state

import com.melmevio.android.ui.onboarding.login.LoginViewModel
import kotlinx.coroutines.flow.take

internal suspend fun loadLinkedProvidersCoroutine(viewModel: LoginViewModel) = viewModel.loginRepository
        .getLinkedLoginProviders().take(1).collect(ProvidersCollector(viewModel))
