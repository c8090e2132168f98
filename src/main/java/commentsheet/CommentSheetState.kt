/*
 * Holds two Compose states, the sheet position and the keyboard request, which both start null.
 * Outside code changes them only through these methods, and composables reading them recompose on
 * each change.
 */
package commentsheet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import sheet.CommentSheetValue

/**
 * Where the comment sheet stands and whether the keyboard is asked for.
 */
class CommentSheetState {
    var value by mutableStateOf<CommentSheetValue?>(null)
        private set

    var keyboardRequest by mutableStateOf<CommentSheetValue?>(null)
        private set

    /** Back to a closed sheet with no keyboard request. */
    fun reset() {
        value = null
        keyboardRequest = null
    }

    /**
     * animate is ignored; the value jumps to target at once, without suspending.
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun animateTo(target: CommentSheetValue, animate: Boolean) {
        value = target
    }

    /**
     * show is ignored; the request is stored either way.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setKeyboardRequest(request: CommentSheetValue, show: Boolean) {
        keyboardRequest = request
    }
}
