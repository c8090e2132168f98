/*
 * Send button handler that sends the trimmed text only if it is not blank, then always clears the
 * input and hides the keyboard when a controller exists.
 */
package com.melmevio.android.ui.friends.chat

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class SendClickAction(private val keyboardController: SoftwareKeyboardController?, private val messageState: MutableState<String>, private val fragment: ChatFragment) :
    () -> Unit {
    override fun invoke() {
        messageState.value.takeIf(String::isNotBlank)?.let { fragment.viewModel.send(it.trim()) }
        messageState.value = ""
        keyboardController?.hide()
    }
}
