/*
 * Three origin constants whose names @Keep preserves through shrinking.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

@Keep
enum class FriendOrigin {
    EntryAdded,
    Comment,
    Reaction
}
