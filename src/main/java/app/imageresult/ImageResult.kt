/*
 * Pairs a Coil image request with the drawable it produced, null when none.
 */
package app.imageresult

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

/** What an image load gave: the drawable, if any, and the request it answers. */
abstract class ImageResult {
    abstract val drawable: Drawable?
    abstract val request: ImageRequest

    /** What the load reports about itself. */
    class Metadata
}
