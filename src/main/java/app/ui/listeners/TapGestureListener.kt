/*
 * Forwards every single tap-up to the given callback, then returns the base listener's default
 * result, so this listener does not mark the tap as consumed.
 */
package app.ui.listeners

import android.view.GestureDetector
import android.view.MotionEvent

class TapGestureListener(private val onTapUpCallback: (MotionEvent) -> Unit) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent): Boolean {
        onTapUpCallback(e)
        return super.onSingleTapUp(e)
    }
}
