/*
 * Reads page visibility flags packed into one Int; toFriendVisibilityType wraps any Int without
 * checking it.
 */
package com.melmevio.android.ui.friends.detail

import com.melmevio.shared.firebase.data.FriendVisibilityIndex

/**
 * A friend's visibility bits: bit n is set when the page of index n is visible.
 */
@JvmInline
value class FriendVisibilityType(private val bits: Int) {
    /**
     * With bits 5 (binary 101), index values 0 and 2 read true and 1 reads false.
     */
    fun getBit(index: FriendVisibilityIndex): Boolean = (bits shr index.index) and 1 == 1
}

fun Int.toFriendVisibilityType() = FriendVisibilityType(this)
