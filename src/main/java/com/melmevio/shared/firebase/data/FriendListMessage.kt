/*
 * Holds the last chat message of a friend row and parcels it as text, a sender flag and the
 * serialized date, which CREATOR reads back in that same order.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
data class FriendListMessage(
    val message: String,
    val senderUserIdIsFriend: Boolean,
    val date: LocalDateTime
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
        // Stored as 1 or 0; on reading, any nonzero int means true.
        parcel.writeInt(if (senderUserIdIsFriend) 1 else 0)
        parcel.writeSerializable(date)
    }

    companion object CREATOR : Parcelable.Creator<FriendListMessage> {
        override fun createFromParcel(parcel: Parcel) = FriendListMessage(
            message = parcel.readString()!!,
            senderUserIdIsFriend = parcel.readInt() != 0,
            date = parcel.readSerializable() as LocalDateTime
        )

        override fun newArray(size: Int) = arrayOfNulls<FriendListMessage>(size)
    }
}
