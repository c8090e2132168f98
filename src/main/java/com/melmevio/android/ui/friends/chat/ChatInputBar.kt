/*
 * This is the trailing send button of the chat text field. Tapping it runs SendClickAction, which
 * sends the trimmed text, clears the input and hides the keyboard.
 */
package com.melmevio.android.ui.friends.chat

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import app.chat.ChatComposableSingletons

// Send button, shown only while the input holds some text.
@Composable
fun ChatInputBar(messageState: MutableState<String>, keyboardController: SoftwareKeyboardController?, fragment: ChatFragment) {
    // Whitespace-only text still shows the button; tapping then sends nothing but clears the
    // field.
    if (messageState.value.length > 0) {
        IconButton(onClick = SendClickAction(keyboardController, messageState, fragment), content = ChatComposableSingletons.sendIconComposable)
    }
}
