/*
 * code differs from ordinal: ON has ordinal 0 but code 1, and UNKNOWN has ordinal 2 but code 0.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * code is the number stored in an entry's pathType field. Readers turn any code other than 1 or 2
 * into UNKNOWN.
 */
@Keep
enum class PathType(val code: Int) {
    ON(1),
    OFF(2),
    UNKNOWN(0)
}
