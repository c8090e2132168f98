/*
 * Enumerates the set, update and delete task kinds; @Keep preserves them under shrinking.
 */
package com.melmevio.android.data.image

import androidx.annotation.Keep

@Keep
enum class TaskType {
    SET,
    UPDATE,
    DELETE
}
