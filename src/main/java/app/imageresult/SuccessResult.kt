/*
 * Successful image load result that carries the drawable, the request it came from and the load
 * metadata.
 */
package app.imageresult

import android.graphics.drawable.Drawable
import coil.request.ImageRequest

data class SuccessResult(
    override val drawable: Drawable,
    override val request: ImageRequest,
    val metadata: ImageResult.Metadata,
) : ImageResult()
