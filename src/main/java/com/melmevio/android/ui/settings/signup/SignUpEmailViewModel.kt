/*
 * Links a sign-in credential to the user, then saves the entered name and turns the outcome into
 * UI events. nameLiveData reads the stored profile once and posts its name as a NameEvent for
 * prefilling. submitEmail sets viewState to SignUpUiEvent.ShowPasswordError while the request
 * runs. Every path ends in handleResponse, which sets viewState back to ShowNameError and posts a
 * navigation, error or close event.
 */
package com.melmevio.android.ui.settings.signup

import javax.inject.Inject
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import com.google.firebase.auth.AuthCredential
import base.UiEvent
import base.UiEventWithData
import base.BaseViewModel
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import app.ui.CloseAction
import app.ui.OptionalTextEvent
import domain.UserInteractor
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import app.settings.di.EditProfileData
import app.signup.SignUpUiEvent
import androidx.hilt.lifecycle.ViewModelInject

class SignUpEmailViewModel
@Inject
constructor(
    private val repository: UserInteractor
) : BaseViewModel<SignUpUiEvent>(SignUpUiEvent.ShowNameError) {

    object ShowErrorEvent : UiEvent

    object NavigateHomeEvent : UiEvent

    object NavigateBackEvent : UiEvent

    class NameEvent(val name: String) : UiEventWithData

    object NavigateNextEvent : UiEventWithData

    // Only the first stored profile is used to prefill the name
    val nameLiveData: LiveData<EditProfileData> = liveData {
        // liveData and asLiveData collect the flow only while nameLiveData has an active observer,
        // so the NameEvent is posted once the screen starts observing, not when the view model is
        // built.
        emitSource(
            repository.loadEditProfile()
                .take(1)
                .onEach {
                    postEvent(
                            NameEvent(
                                    name = it.name
                            )
                    )
                }
                .asLiveData()
        )
    }

    suspend fun submitEmail(authCredential: AuthCredential, name: String) {
        try {
            viewState = SignUpUiEvent.ShowPasswordError
            val linkResult = repository.welraRexCredential(authCredential, "")
            // Only a successful Result goes on to the profile update, and that update's response
            // is handled instead. A failed Result, or any other response type, is handled exactly
            // as the link call returned it.
            when (linkResult) {
                is UserNetworkRequestResponse.Result -> when {
                    linkResult.success -> {
                        repository.updateProfileNameAndEmail(name, null, null)
                    }
                    else -> linkResult
                }
                else -> linkResult
            }.also(::handleResponse)
        } catch (throwable: Exception) {

            // An exception from either call becomes a failed Result, so the screen still leaves
            // the request state and gets an error event.
            UserNetworkRequestResponse.Result(
                    success = false
            ).also(::handleResponse)

        }
    }

    // A response type other than Result or Empty only resets viewState and posts no event.
    private fun handleResponse(networkRequestResponse: UserNetworkRequestResponse) {
        viewState = SignUpUiEvent.ShowNameError
        when (networkRequestResponse) {
            is UserNetworkRequestResponse.Result -> {
                when {
                    networkRequestResponse.success -> postEvent(NavigateNextEvent)
                    else -> postEvent(
                            OptionalTextEvent(
                                    value = networkRequestResponse.errorCode
                            )
                    )
                }
            }
            is UserNetworkRequestResponse.Empty -> postEvent(CloseAction)
        }
    }

}
