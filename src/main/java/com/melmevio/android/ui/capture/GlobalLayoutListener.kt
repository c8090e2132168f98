/*
 * Removes itself from the capture selector fragment's view tree on its first layout callback and
 * does nothing else; if the fragment has no view, nothing is removed.
 */
package com.melmevio.android.ui.capture

import android.view.ViewTreeObserver

/**
 * Listens for the first layout of the capture selector's view and then stops listening.
 */
class GlobalLayoutListener(private val fragment: CaptureSelectorFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
