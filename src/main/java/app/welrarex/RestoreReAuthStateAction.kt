/*
 * Resumes a provider link after the user returns from re-authentication. It reuses the credential
 * and user id that an earlier action left on the view model.
 */
package app.welrarex

import androidx.lifecycle.SavedStateHandle
import com.melmevio.android.ui.settings.linkauthprovider.WelraRexProviderViewModel
import com.melmevio.shared.firebase.data.LoginProvider

class RestoreReAuthStateAction(
  private val savedStateHandle: SavedStateHandle,
  private val model: WelraRexProviderViewModel,
  private val provider: LoginProvider
) {
  suspend fun run() {
    // check that re-authentication process was completely successful
    if (!(savedStateHandle.get<Boolean>("reAuthenticateStarted") == true
            && savedStateHandle.get<Boolean>("reAuthenticateResult") == true)) {
      // A missing key reads as null rather than true, so a re-authentication that never started or
      // did not finish shows the provider as unlinked.
      model.setState(UnlinkedState(provider))
      return
    }

    // good, continue with linking process
    model.linkProvider(model.pendingCredentialToLink, provider, model.pendgindCredentialUserId)
  }
}
