/*
 * Adds a clear operation, defined by implementers, to a view-bound image target.
 */
package image.target

import android.view.View

interface ClearableViewTarget<T : View> : ViewTarget<T> {

    fun clear()
}
