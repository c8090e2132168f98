/*
 * Text's ordinal, 0, matches its stored code; Unset takes every other code.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * Kind of a chat message. Stored as 0 for Text; anything else reads as Unset.
 */
@Keep
enum class EntryKind {
    Text,
    Unset
}
