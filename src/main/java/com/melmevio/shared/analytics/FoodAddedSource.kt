/*
 * Pairs each way food gets added with the string value it carries.
 */
package com.melmevio.shared.analytics

import androidx.annotation.Keep

@Keep
enum class FoodAddedSource(val source: String) {
    CAMERA("Camera"),
    TEXT_ONLY ("Textonly"),
    IMPORT("Import"),
    FAVORITE("Favorite"),
    APPLE_WATCH("Apple Watch"),
}
