/*
 * Names the three places a friend's visibility can apply and parcels a constant by its name, so
 * index plays no part in parceling.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class FriendVisibilityIndex(
    val index: Int
) : Parcelable {
    /**
     * The index values run 0 to 2 in declaration order.
     */
    Profile(0),
    Chat(1),
    Path(2);

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<FriendVisibilityIndex> {
        override fun createFromParcel(parcel: Parcel): FriendVisibilityIndex {
            // valueOf throws IllegalArgumentException for an unknown name, and the !! throws on a
            // null string.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FriendVisibilityIndex?> {
            return arrayOfNulls(size)
        }
    }
}
