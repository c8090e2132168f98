/*
 * Each row exposes a ListItemType, and its viewType gives the adapter a distinct number for
 * headers and for each of the two friend row shapes.
 */
package com.melmevio.shared.firebase.data

import androidx.annotation.Keep

/**
 * A row of the friends list: a friend or a section header.
 */
interface FriendListEntry {
    val messageListItemType: ListItemType

    /**
     * viewType is the adapter's view type: 1 a friend with a last message, 2 a friend without one,
     * 0 a section header.
     */
    @Keep
    enum class ListItemType(val viewType: Int) {
        Section(0),
        FriendListItem(1),
        EmptyFriendListItem(2)
    }
}
