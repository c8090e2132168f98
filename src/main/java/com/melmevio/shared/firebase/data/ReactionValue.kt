/*
 * Reaction kinds, currently only LIKE, stored in a Parcel by constant name, so reader and writer
 * must share the same names.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ReactionValue: Parcelable {
    LIKE;

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReactionValue> {
        override fun createFromParcel(p0: Parcel): ReactionValue {
            val value = p0.readString()!!

            // valueOf throws IllegalArgumentException if the parcel holds a name that no constant
            // has.
            return ReactionValue.valueOf(value)
        }

        override fun newArray(p0: Int): Array<ReactionValue?> {
            return arrayOfNulls(p0)
        }
    }
}
