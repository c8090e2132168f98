/*
 * FriendConnection is a Parcelable holding three ids. writeToParcel writes friendId, userId and
 * relationId in that order, and CREATOR reads them back in the same order, so the two must change
 * together.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class FriendConnection(
    val friendId: String,
    val userId: String,
    val relationId: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendConnection> = object :
            Parcelable.Creator<FriendConnection> {
            override fun createFromParcel(parcel: Parcel) =
                FriendConnection(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<FriendConnection?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(friendId)
            writeString(userId)
            writeString(relationId)
        }
    }
}
