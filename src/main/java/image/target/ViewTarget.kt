/*
 * An image target tied to a view of type T.
 */
package image.target

import android.view.View

interface ViewTarget<T : View> : Target {

    val view: T
}
