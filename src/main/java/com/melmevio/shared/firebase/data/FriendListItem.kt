/*
 * Holds one row of a friend list as an immutable value and moves it between Android components
 * through a Parcel. writeToParcel and CREATOR.createFromParcel must stay in step, writing and
 * reading every field in the same order. Members, the last message, the last meal and the user
 * vars are handed to their own parcel code. The optional message and meal each travel behind an
 * int presence flag.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDateTime
import java.time.ZoneOffset

@Keep
open class FriendListItem(
    val id: String,
    val conversationId: String,
    val name: String,
    val friendListMembers: List<FriendsListMember>,
    val lastMessageTime: LocalDateTime,
    val lastMessage: FriendListMessage? = null,
    val lastMeal: FriendListLastMeal? = null,
    val userVars: FriendsUserVars,
    val friendVisibilityType: Int,
    val friendUserType: UserType,
    val creationDate: LocalDateTime,
    val privacyGroupByAssignedUser: String?
) : Parcelable, FriendListEntry {

    /**
     * Chosen from lastMessage alone, so a row that has a lastMeal but no message still reports
     * EmptyFriendListItem.
     */
    override val messageListItemType: FriendListEntry.ListItemType get() =
        if (lastMessage == null) {
            FriendListEntry.ListItemType.EmptyFriendListItem
        } else {
            FriendListEntry.ListItemType.FriendListItem
        }

    // A last message time at the epoch marks a connection without any message yet.
    val isNewConnection: Boolean
        get() = lastMessageTime.toEpochSecond(ZoneOffset.UTC) == 0L

    // The name as the rels documents store it for ordering.
    val lowercaseName: String
        get() = name.lowercase()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(conversationId)
        parcel.writeString(name)

        // The count goes first so createFromParcel knows how many members to read back; an empty
        // list writes just 0 and no member data.
        parcel.writeInt(friendListMembers.size)
        friendListMembers.forEach {
            it.writeToParcel(parcel, flags)
        }

        parcel.writeSerializable(lastMessageTime)

        // A 1 or 0 flag comes before the optional message so the reader knows whether its fields
        // follow or must be skipped; lastMeal below uses the same pattern.
        if (lastMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastMessage.writeToParcel(parcel, flags)
        }

        if (lastMeal == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastMeal.writeToParcel(parcel, flags)
        }
        userVars.writeToParcel(parcel, flags)
        parcel.writeInt(friendVisibilityType)
        // The enum travels by its name and is restored with UserType.valueOf, which throws
        // IllegalArgumentException for a name that no constant matches.
        parcel.writeString(friendUserType.name)
        parcel.writeSerializable(creationDate)
        parcel.writeString(privacyGroupByAssignedUser)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendListItem> {
        /**
         * Reads in exactly the order writeToParcel wrote. Named arguments are evaluated top to
         * bottom as written, so reordering these lines shifts every later read onto the wrong
         * bytes.
         */
        override fun createFromParcel(parcel: Parcel): FriendListItem {
            return FriendListItem(
                id = parcel.readString()!!,
                conversationId = parcel.readString()!!,
                name = parcel.readString()!!,
                friendListMembers = mutableListOf<FriendsListMember>().apply {
                    // The size written before the members decides how many FriendsListMember reads
                    // follow; with 0 the list stays empty.
                    val size = parcel.readInt()
                    repeat(size) {
                        add(FriendsListMember.createFromParcel(parcel))
                    }
                },
                lastMessageTime = parcel.readSerializable() as LocalDateTime,
                lastMessage = if (parcel.readInt() != 0) {
                    FriendListMessage.createFromParcel(parcel)
                } else {
                    null
                },
                lastMeal = if (parcel.readInt() != 0) {
                    FriendListLastMeal.createFromParcel(parcel)
                } else {
                    null
                },
                userVars = FriendsUserVars.createFromParcel(parcel),
                friendVisibilityType = parcel.readInt(),
                friendUserType = UserType.valueOf(parcel.readString()!!),
                creationDate = parcel.readSerializable() as LocalDateTime,
                privacyGroupByAssignedUser = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FriendListItem?> {
            return arrayOfNulls(size)
        }
    }
}
