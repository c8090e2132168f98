/*
 * Starts in Loading and turns each list of linked login providers into an OptionsLoaded state. The
 * options LiveData only collects while it has an active observer, so the screen state stays
 * Loading until the fragment observes it.
 */
package com.melmevio.android.ui.settings.loginsettings

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.melmevio.shared.firebase.data.LoginProvider
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onEach
import base.BaseViewModel
import base.UiEvent
import app.domain.UserInteractor
import app.loginsettings.Loading
import app.loginsettings.LoginOptionsState
import app.loginsettings.OptionsLoaded

class LoginSettingsViewModel(
    userInteractor: UserInteractor,
) : BaseViewModel<LoginOptionsState>(initialState = Loading) {

    object ChangePasswordEvent : UiEvent
    /**
     * Carries the provider that the fragment passes on as a navigation argument.
     */
    class ProviderEvent(val provider: LoginProvider) : UiEvent

    /**
     * Each emitted list sets the state before the list is passed on. For example, [EMAIL] enables
     * change password, while an empty list disables it. Email, Facebook and Google are always
     * shown and Apple never is.
     */
    val options: LiveData<List<LoginProvider>> = liveData {
        val flow = userInteractor.getLinkedLoginProviders()
            .onEach { providers ->
                setState(
                    OptionsLoaded(
                        isEmailEnabled = true,
                        isChangePasswordEnabled = providers.contains(LoginProvider.EMAIL),
                        isAppleEnabled = false,
                        isFacebookEnabled = true,
                        isGoogleEnabled = true,
                    )
                )
            }.buffer(1).asLiveData()
        // emitSource forwards the converted flow's values, and buffer(1) lets one list wait
        // between the state step and the LiveData collector.
        emitSource(flow)
    }
}
