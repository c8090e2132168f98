/*
 * The stored code of Entry, Comment and Message equals each one's ordinal.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * Stored as 0 for Entry, 1 for Comment and 2 for Message. Unknown covers any other code.
 */
@Keep
enum class AssignedType {
    Entry,
    Comment,
    Message,
    Unknown
}
