/*
 * Holds the camera screen's state for capturing a meal photo. On creation it starts a coroutine in
 * viewModelScope, which stops when the view model is cleared. That coroutine pairs the user's
 * flash preference with the camera save-photo setting from the loaded user settings. Each pair
 * becomes FlashEnabledState if the permissions needed for that save setting are granted, and
 * NotEnabled otherwise. The result is written into the shared state flow.
 */
package com.melmevio.android.ui.capture

import android.net.Uri
import android.view.MotionEvent
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.domain.MealPhotoCapture
import app.domain.UserFlashPreferenceFlow
import app.domain.UserInteractor
import base.BaseViewModel
import base.UiEvent
import app.ui.listeners.CameraState
import app.ui.listeners.Enabled
import app.ui.listeners.Loading
import app.ui.listeners.FlashEnabledState
import app.ui.listeners.NotEnabled
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class CaptureImageViewModel(
  val repository: UserInteractor, val settings: MealPhotoCapture, val analyticsManager: AnalyticsTracker
) : BaseViewModel<CameraState>(Loading) {

  object EmptyAction : UiEvent

  data class NavigateToDateAndPathSelector(val uri: Uri) : UiEvent

  data class OnFocusTapped(val e: MotionEvent) : UiEvent

  /**
   * Starts at Loading so collectors get a value before the flash preference and settings flows
   * have emitted.
   */
  val mutableState: MutableStateFlow<CameraState> = state

  init {
    viewModelScope.launch {
      // combine emits nothing until both flows have produced a value. After that, it emits a new
      // pair whenever either flow emits.
      UserFlashPreferenceFlow(repository.dataStore.data, repository).combine(
        repository.loadUserSettings()
      ) { userFlashPreference, userSettings ->
        userFlashPreference to userSettings.cameraSavePhoto
      }.map { (flashRawValue, shouldSavePhoto) ->
        if (settings.hasRequiredPermissions(shouldSavePhoto)) {
          FlashEnabledState(flashRawValue)
        } else {
          // NotEnabled keeps the save-photo flag, so the UI can tell which permission set was
          // checked.
          NotEnabled(shouldSavePhoto)
        }
      }.collect { mutableState.value = it }
    }
  }
}

val CaptureImageViewModel.OnFocusTapped.event get() = e
