package app.onboarding2

import androidx.compose.runtime.MutableState

/**
 * Lambda that sets hideSheet state value to false
 */
fun HideSheetLambda(hideSheet: MutableState<Boolean>) {
    // Calling it repeatedly leaves the value false.
    hideSheet.value = false
}
