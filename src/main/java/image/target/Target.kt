/*
 * Image load callbacks for start, error and success. Each one defaults to a no-op, so implementers
 * override only the ones they need.
 */
package image.target

import android.graphics.drawable.Drawable

interface Target {

    fun onStart(drawable: Drawable?) {}

    fun onError(drawable: Drawable?) {}

    fun onSuccess(drawable: Drawable?) {}
}
