/*
 * Keeps the app's image loader and hands each non-null loader to Coil as its default.
 */
package imaging

import coil.Coil

/** The app's image loader is Coil's. */
typealias ImageLoader = coil.ImageLoader

/**
 * Holds the image loader that the application sets at start and hands it to Coil, whose image
 * requests and composables load with it.
 */
object ImageLoaderHolder {
    var instance: ImageLoader? = null
        set(value) {
            field = value
            // Setting null clears the holder but leaves Coil's loader as it was.
            value?.let(Coil::setImageLoader)
        }
}
