/*
 * Drives linking and unlinking of login providers by moving a WelraRexState between loading,
 * linked and unlinked and sending one UI event per outcome. linkProvider funnels every outcome,
 * failures included, into handleLinkResponse, while unlinkProvider maps its own responses. Email
 * linking, provider selection, re-auth restore and Google or Facebook sign-in results are each
 * delegated to an action object run in a coroutine with this view model passed in.
 */
package com.melmevio.android.ui.settings.linkauthprovider

import base.BaseViewModel
import base.UiEvent
import base.UiEventWithData
import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import com.facebook.login.LoginResult
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import com.melmevio.shared.firebase.data.LoginProvider
import com.google.firebase.auth.AuthCredential
import domain.UserInteractor
import app.ui.CloseAction
import events.NeedsReauth
import app.ui.OptionalTextEvent
import kotlinx.coroutines.delay
import app.welrarex.FacebookLoginSuccessAction
import app.welrarex.GoogleSignInResultAction
import app.welrarex.LinkEmailAction
import app.welrarex.RestoreReAuthStateAction
import app.welrarex.SetProviderAction
import app.welrarex.WelraRexNoProvider
import app.welrarex.WelraRexState
import app.welrarex.LinkedState
import app.welrarex.LoadingState
import app.welrarex.UnlinkedState

class WelraRexProviderViewModel constructor(
    internal val repository: UserInteractor,
) : BaseViewModel<WelraRexState>(WelraRexNoProvider) {

    /**
     * Both are late-initialized, so reading either before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pendingCredentialToLink: AuthCredential
    lateinit var pendgindCredentialUserId: String

    // Any failure, including one while handling the response, is reported as an unsuccessful link.
    suspend fun linkProvider(credential: AuthCredential, provider: LoginProvider, token: String) {
        try {
            setState(LoadingState)
            val result = repository.linkProvider(credential, token)
            handleLinkResponse(provider, result)
        } catch (e: Exception) {
            // The substitute Result(false) reaches one of handleLinkResponse's non-success
            // branches, both of which leave the state unlinked.
            handleLinkResponse(provider, UserNetworkRequestResponse.Result(false))
        }
    }

    fun unlinkProvider(provider: LoginProvider) = launch {
        setState(LoadingState)
        // The loading state is held for a fixed second before the request is made.
        delay(1000)
        val response = repository.unlinkProvider(provider)
        when (response) {
            is UserNetworkRequestResponse.Result -> if (response.success) {
                setState(UnlinkedState(provider))
                sendEvent(LinkedNavigation(provider))
            } else {
                // On failure the state returns to LinkedState for the same provider, and the
                // errorCode is passed on as optional text; Empty below likewise restores
                // LinkedState.
                setState(LinkedState(provider))
                sendEvent(OptionalTextEvent(response.errorCode))
            }
            UserNetworkRequestResponse.Empty -> {
                setState(LinkedState(provider))
                sendEvent(CloseAction)
            }
        }
    }

    /**
     * success is checked before reauthenticate, so a result with both flags set ends in
     * LinkedState; every branch sets the state before sending its event.
     */
    fun handleLinkResponse(provider: LoginProvider, result: UserNetworkRequestResponse) = when (result) {
        is UserNetworkRequestResponse.Result -> if (result.success) {
            setState(LinkedState(provider))
            sendEvent(LinkedEvent(provider))
        } else if (result.reauthenticate) {
            setState(UnlinkedState(provider))
            sendEvent(NeedsReauth)
        } else {
            setState(UnlinkedState(provider))
            sendEvent(OptionalTextEvent(result.errorCode))
        }
        is UserNetworkRequestResponse.Empty -> {
            setState(UnlinkedState(provider))
            sendEvent(CloseAction)
        }
    }

    /**
     * provider is only a constructor parameter, not a property, so these events do not keep it.
     */
    class LinkedEvent(provider: LoginProvider) : UiEventWithData
    class LinkedNavigation(provider: LoginProvider) : UiEventWithData
    object NavigateBack : UiEvent
    object Loading : UiEvent
    object InvalidRepeatPassword : UiEvent

    /**
     * Each public entry from here on launches a coroutine and runs a dedicated action object that
     * receives this view model.
     */
    fun linkEmail(email: String?, password: String?, repeatPassword: String?) =
        launch { LinkEmailAction(email, this@WelraRexProviderViewModel, password, repeatPassword).run() }

    fun setProvider(provider: LoginProvider) =
        launch { SetProviderAction(this@WelraRexProviderViewModel, provider).run() }

    fun restoreReAuthState(savedStateHandle: SavedStateHandle, provider: LoginProvider) =
        launch { RestoreReAuthStateAction(savedStateHandle, this@WelraRexProviderViewModel, provider).run() }

    fun googleSignInResult(data: Intent?) =
        launch { GoogleSignInResultAction(data, this@WelraRexProviderViewModel).run() }

    fun facebookLoginSuccess(result: LoginResult) =
        launch { FacebookLoginSuccessAction(result, this@WelraRexProviderViewModel).run() }

}
