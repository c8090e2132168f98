package com.melmevio.android.android.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.widget.AppCompatEditText

/**
 * An EditText that can defer showing the soft keyboard until its window has focus.
 *
 * Set [pendingFocus] and call [applyPendingFocus]. If the window does not have focus yet,
 * [onWindowFocusChanged] completes the request once focus is granted.
 */
class FixedKeyboardEditText(
    context: Context,
    attrs: AttributeSet?
) : AppCompatEditText(context, attrs) {

    @JvmField
    var pendingFocus: Boolean = false

    /**
     * Completes a pending request when the window has focus: if this view is focused,
     * the keyboard is shown on the next frame. The pending flag is then cleared.
     * Without window focus nothing happens and the request stays pending.
     */
    fun applyPendingFocus() {
        if (hasWindowFocus() && pendingFocus) {
            if (isFocused) {
                post {
                    val inputMethodManager =
                        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                    inputMethodManager?.showSoftInput(this, 0)
                }
            }
            // Cleared even if this view is not focused, so the request is dropped rather than
            // retried on the next window focus.
            pendingFocus = false
        }
    }

    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Also runs when focus is lost; hasWindowFocus() is then false, so the request stays
        // pending.
        applyPendingFocus()
    }
}
