/*
 * Holds one member of a friend row, identified by userId, and parcels its three strings in
 * declaration order for CREATOR to read back in the same order.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FriendsListMember(
    val userId: String,
    val name: String?,
    val avatarUrl: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(userId)
        // name and avatarUrl may be null; writeString and readString carry null through unchanged,
        // while userId is read with !! because it is required.
        dest.writeString(name)
        dest.writeString(avatarUrl)
    }

    companion object CREATOR : Parcelable.Creator<FriendsListMember> {
        override fun createFromParcel(parcel: Parcel): FriendsListMember {
            return FriendsListMember(
                userId = parcel.readString()!!,
                name = parcel.readString(),
                avatarUrl = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FriendsListMember?> {
            return arrayOfNulls(size)
        }
    }
}
