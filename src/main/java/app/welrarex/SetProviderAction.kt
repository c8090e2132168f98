package app.welrarex

import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderViewModel
import com.melmevio.shared.firebase.data.LoginProvider

class SetProviderAction(
  private val model: WelraRexProviderViewModel,
  private val provider: LoginProvider
) {
  suspend fun run() {
    // collect suspends until the flow completes, setting the linked or unlinked state for every
    // emitted provider list.
    model.repository.getLinkedLoginProviders()
        .collect { providers ->
          if (!providers.contains(provider)) {
            model.setState(UnlinkedState(provider))
          } else {
            model.setState(LinkedState(provider))
          }
        }
  }
}
