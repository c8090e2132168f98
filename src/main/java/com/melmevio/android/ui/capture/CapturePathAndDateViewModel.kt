/*
 * Holds the capture screen's state and the chosen dateTime, which starts at creation time and is
 * set by the fragment. A back press deletes the captured image when one is loaded and then asks
 * for navigation back, and applyDateTime pushes the formatted dateTime into a UriLoaded state.
 */
package com.melmevio.android.ui.capture

import android.net.Uri
import app.domain.deleteUriCoroutine
import base.BaseViewModel
import base.UiEvent
import app.ui.listeners.Loading
import app.ui.listeners.UriLoaded
import app.ui.listeners.ViewState
import app.crash.CrashReporter
import app.domain.MealDetailInteractor
import app.ui.NavigateBackAction
import java.time.LocalDateTime
import java.time.LocalTime

class CapturePathAndDateViewModel(
    val repository: MealDetailInteractor,
    val crashlytics: CrashReporter,
) : BaseViewModel<ViewState>(Loading) {
    var dateTime: LocalDateTime = LocalDateTime.now()
    var dateSelected = false

    /**
     * This runs in a coroutine, and NavigateBackAction is sent whether or not an image was
     * deleted.
     */
    fun onBackPressed() {
        launch {
            val currentState = currentState
            if (currentState is UriLoaded) {
                deleteUriCoroutine(currentState.imageUri)
            }
            sendEvent(NavigateBackAction)
        }
    }

    private fun deleteUriCoroutine(uri: Uri) = repository.deleteUriCoroutine(uri)

    fun applyDateTime(state: UriLoaded) {
        val (date, time) = repository.formatTime(dateTime)
        setState(state.copy(date = date, time = time, localDateTime = dateTime))
    }

    data class ShowChangeDateDialog(val date: LocalDateTime) : UiEvent

    data class ShowChangeTimeDialog(val time: LocalTime) : UiEvent
}
