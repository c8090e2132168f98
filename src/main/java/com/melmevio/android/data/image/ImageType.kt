/*
 * Enumerates three image categories; @Keep stops code shrinking from renaming or removing them.
 */
package com.melmevio.android.data.image

import androidx.annotation.Keep

@Keep
enum class ImageType {
    ENTRY,
    EXPERIMENT,
    FAVORITE
}
