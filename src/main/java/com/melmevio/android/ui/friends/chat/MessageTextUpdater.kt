/*
 * A text field change callback that writes each new input string into the shared message state.
 */
package com.melmevio.android.ui.friends.chat

import androidx.compose.runtime.MutableState

class MessageTextUpdater(private val messageState: MutableState<String>) : (String) -> Unit {
    override fun invoke(it: String) {
        messageState.value = it
    }
}
