/*
 * Keyboard Send handler with the same steps as the button: blank text is dropped, otherwise it is
 * trimmed and sent. The field is cleared and the keyboard hidden either way.
 */
package com.melmevio.android.ui.friends.chat

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController

class SendOnAction(private val keyboardController: SoftwareKeyboardController?, private val messageState: MutableState<String>, private val fragment: ChatFragment) :
    (KeyboardActionScope) -> Unit {
    override fun invoke(actionScope: KeyboardActionScope) {
        messageState.value.takeIf(String::isNotBlank)?.let { fragment.viewModel.send(it.trim()) }
        messageState.value = ""
        keyboardController?.hide()
    }
}
