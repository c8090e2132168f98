package app.welrarex

import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderViewModel
import com.melmevio.shared.firebase.data.LoginProvider

class SetProviderAction(
  private val model: WelraRexProviderViewModel,
  private val provider: LoginProvider
) {
  suspend fun run() {
    // collect suspends until the flow completes, sending a linked or unlinked event for every
    // emitted provider list.
    model.repository.getLinkedLoginProviders()
        .collect { providers ->
          if (!providers.contains(provider)) {
            model.sendEventWithData<ProviderUnlinked>(ProviderUnlinked(provider))
          } else {
            model.sendEventWithData<ProviderLinked>(ProviderLinked(provider))
          }
        }
  }
}
