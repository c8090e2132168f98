/*
 * Flow collector that publishes each received provider list as a LoginProviders state with the
 * APPLE provider removed; other providers keep their order.
 */
package app.login.state

import com.melmevio.android.ui.onboarding.login.LoginViewModel
import com.melmevio.shared.firebase.data.LoginProvider
import kotlinx.coroutines.flow.FlowCollector

class ProvidersCollector(private val viewModel: LoginViewModel): FlowCollector<List<LoginProvider>> {
    override suspend fun emit(value: List<LoginProvider>) {
        viewModel.setState(LoginProviders(value.filter { it != LoginProvider.APPLE }))
    }
}
