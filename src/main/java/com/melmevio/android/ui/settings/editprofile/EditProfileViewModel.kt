/*
 * Backs the edit-profile screen with its data and save flow. userInfoLiveData merges the
 * repository's profile and avatar flows into one mediator, and routes each source to an
 * EditProfileViewModelObserver tagged 0 or 1. Saving goes through onSavePressedInternal, whose
 * repository response onSaveResponse or onEmailSaveResponse then turns into UI events.
 */
package com.melmevio.android.ui.settings.editprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import base.BaseViewModel
import base.UiEvent
import base.UiEventWithData
import com.melmevio.shared.data.user.UserNetworkRequestResponse
import domain.UserInteractor
import app.settings.di.EditProfileData
import app.settings.di.EditProfileState
import app.settings.di.EditProfileViewModelObserver
import app.settings.di.IdleState
import app.ui.CloseAction
import app.ui.NavigateBackAction

class EditProfileViewModel constructor(
    val repository: UserInteractor,
) : BaseViewModel<EditProfileState>(IdleState) {

    /**
     * Built with the liveData builder, so the two repository flows are collected only while this
     * LiveData has an active observer; it emits Unit, so each source's values go to the observer
     * passed to addSource rather than downstream.
     */
    val userInfoLiveData: LiveData<Unit> = liveData {
        val mediatorLiveData = MediatorLiveData<Unit>()
        val editProfile = repository.loadEditProfile().asLiveData()
        mediatorLiveData.addSource(editProfile, EditProfileViewModelObserver(this@EditProfileViewModel, 0))
        val userAvatar = repository.loadUserAvatarUrl().asLiveData()
        mediatorLiveData.addSource(userAvatar, EditProfileViewModelObserver(this@EditProfileViewModel, 1))
        emitSource(mediatorLiveData)
    }

    /**
     * Reading any of these before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var latestLiveDataValue: EditProfileData
    lateinit var nameWhenSavePressed: String
    lateinit var emailWhenSavePressed: String

    /**
     * Success sends SaveRequested rather than SaveSucceeded; a failed result passes its errorCode
     * to ShowError, and Empty sends CloseAction.
     */
    fun onSaveResponse(response: UserNetworkRequestResponse) {
        when (response) {
            is UserNetworkRequestResponse.Result -> if (response.success) {
                sendEvent(SaveRequested)
            } else {
                sendEvent(ShowError(response.errorCode))
            }
            UserNetworkRequestResponse.Empty -> sendEvent(CloseAction)
        }
    }

    fun onEmailSaveResponse(response: UserNetworkRequestResponse) {
        when (response) {
            is UserNetworkRequestResponse.Result -> if (response.success) {
                sendEvent(SaveSucceeded)
            } else {
                sendEvent(ShowError(response.errorCode))
            }
            UserNetworkRequestResponse.Empty -> sendEvent(CloseAction)
        }
    }

    suspend fun onPhotoUriReceived(uri: android.net.Uri) = app.settings.di.PhotoUriReceivedContinuation(this, uri).run()

    // The email is only passed on when a password accompanies it.
    suspend fun onSavePressedInternal(name: String?, email: String?, password: String?): UserNetworkRequestResponse {
        val trimmedName = name?.trim()
        // Example: name " Ann " with password null gives ("Ann", null, null) and drops any email;
        // with a password present, a null email throws at the !! before reaching the repository.
        val trimmedEmail = if (password != null) email!!.trim() else null
        return repository.updateUser(trimmedName, trimmedEmail, password)
    }

    fun onBackPressed() {
        launch {
            sendEvent(NavigateBackAction)
        }
    }

    object ProfileIdle : UiEvent
    class ShowError(val message: String? = null) : UiEventWithData
    object SaveSucceeded : UiEventWithData
    object SaveRequested : UiEventWithData
    object NavigateBack : UiEvent
    object Loading : UiEvent
    object ShowNameEmpty : UiEvent
    object ShowEmailEmpty : UiEvent
    object ShowInvalidEmail : UiEvent

}
