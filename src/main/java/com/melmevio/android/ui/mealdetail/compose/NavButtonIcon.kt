/*
 * Two navigation button icons; @Keep preserves the enum through code shrinking.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.annotation.Keep

@Keep
enum class NavButtonIcon {
    BACK,
    CLOSE,
}
