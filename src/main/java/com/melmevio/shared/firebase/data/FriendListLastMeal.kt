/*
 * Carries the latest meal entry shown on a friend row and parcels it field by field.
 * createFromParcel reads each field into a local in write order before building the instance.
 * reactions sits behind a 0/1 flag like the optional children of FriendListItem. documentPath
 * derives a path to the entry's document from the owner and entry ids.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDateTime
import android.text.TextUtils

@Keep
data class FriendListLastMeal(
    val downloadURL: String,
    val pathType: PathType,
    val date: LocalDateTime,
    val offsetSeconds: Long,
    val description: String?,
    val senderUserIdIsFriend: Boolean,
    val entryId: String,
    val userId: String,
    val reactions: Reaction?
) : Parcelable {
    /**
     * This is built only when TextUtils.isEmpty is false for both ids, otherwise it is null. For
     * example, userId "u1" and entryId "e9" give "/entriesByUsers/u1/entries/e9".
     */
    val documentPath: String?
        get() = if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(entryId)) {
            "/entriesByUsers/" + userId + "/" + "entries/" + entryId
        } else {
            null
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(downloadURL)
        // pathType goes by name and comes back through PathType.valueOf, which throws
        // IllegalArgumentException when no constant has that name.
        dest.writeString(pathType.name)
        dest.writeSerializable(date)
        dest.writeLong(offsetSeconds)
        // writeString accepts null and readString returns it as null, so the nullable description
        // needs no presence flag, unlike reactions.
        dest.writeString(description)
        // The boolean is stored as 1 or 0, and the reader treats any nonzero int as true.
        dest.writeInt(if (senderUserIdIsFriend) 1 else 0)
        dest.writeString(entryId)
        dest.writeString(userId)
        if (reactions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reactions.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<FriendListLastMeal> {
        override fun createFromParcel(parcel: Parcel): FriendListLastMeal {
            val downloadURL = parcel.readString()!!
            val pathType = PathType.valueOf(parcel.readString()!!)
            val date = parcel.readSerializable() as LocalDateTime
            val offsetSeconds = parcel.readLong()
            val description = parcel.readString()
            val senderUserIdIsFriend = parcel.readInt() != 0
            // Both ids are non-null here, but they can still be empty strings, which is the case
            // documentPath checks before building a path.
            val entryId: String = parcel.readString()!!
            val userId: String = parcel.readString()!!

            // The flag written before reactions decides whether Reaction data follows; 0 means
            // nothing was written and the value stays null.
            val reactions: Reaction? = if (parcel.readInt() != 0) {
                Reaction.createFromParcel(parcel)
            } else {
                null
            }

            return FriendListLastMeal(
                downloadURL = downloadURL,
                pathType = pathType,
                date = date,
                offsetSeconds = offsetSeconds,
                description = description,
                senderUserIdIsFriend = senderUserIdIsFriend,
                entryId = entryId,
                userId = userId,
                reactions = reactions,
            )
        }

        override fun newArray(size: Int): Array<FriendListLastMeal?> {
            return arrayOfNulls(size)
        }
    }
}
