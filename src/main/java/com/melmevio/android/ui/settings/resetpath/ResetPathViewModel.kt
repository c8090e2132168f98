/*
 * Manages a reset flow: it reads the account's linked login providers and turns the first list
 * into an OptionsLoaded state. It also runs the reset call with a credential and maps the response
 * to a UI event. reAuthenticateAndReset sets Loading, performs repository.resetPath on the io
 * dispatcher, then passes the response to handleResult. handleResult returns the state to idle,
 * waits one second, and only then sends an event.
 */
package com.melmevio.android.ui.settings.resetpath

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import base.BaseViewModel
import base.UiEvent
import base.UiEventWithData
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.LoginProvider
import app.ui.CloseAction
import com.google.firebase.auth.AuthCredential
import dispatchers.DispatcherProvider
import domain.UserInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.withContext
import app.settings.resetpath.Loading
import app.settings.resetpath.OptionsLoaded
import app.settings.resetpath.Idle as ResetPathIdle
import app.settings.resetpath.ResetPathState

class ResetPathViewModel(val repository: UserInteractor) : BaseViewModel<ResetPathState>(ResetPathIdle) {

    /**
     * The builder starts collecting when the LiveData gains an observer, and take(1) stops after
     * the first list. Later changes to linked providers neither update state nor reach observers.
     * The second OptionsLoaded flag is always false.
     */
    val optionsLiveData: LiveData<List<LoginProvider>> = liveData {
        emitSource(
                repository.getLinkedLoginProviders()
                        .onEach {
                            // onEach runs before the value is passed on, so the state already
                            // reflects the provider list when observers receive it.
                            setState(
                                    OptionsLoaded(
                                            it.contains(LoginProvider.EMAIL),
                                            false,
                                            it.contains(LoginProvider.FACEBOOK),
                                            it.contains(LoginProvider.GOOGLE)
                                    )
                            )
                        }
                        .take(1)
                        .asLiveData()
        )
    }

    /**
     * A Result sends success or error, and Empty sends CloseAction. Any other response only resets
     * the state and sends nothing.
     */
    suspend fun handleResult(result: UserNetworkRequestResponse) {
        setState(ResetPathIdle)
        delay(1000L)
        if (result is UserNetworkRequestResponse.Result) {
            if (result.success) {
                sendEvent(ResetSucceeded)
            } else {
                sendEvent(ShowError(result.errorCode))
            }
        } else if (result == UserNetworkRequestResponse.Empty) {
            sendEvent(CloseAction)
        }
    }

    suspend fun reAuthenticateAndReset(credential: AuthCredential?) {
        setState(Loading)
        // Only the repository call moves to the io dispatcher. The state changes and events in
        // handleResult run back on the caller's context.
        handleResult(withContext(DispatcherProvider.io) { repository.resetPath(credential) })
    }

    // region UI Events
    class ShowError(val message: String?) : UiEventWithData

    object ResetSucceeded : UiEventWithData
    object Idle : UiEvent
    // endregion
}
