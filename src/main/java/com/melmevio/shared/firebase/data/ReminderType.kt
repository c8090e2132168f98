/*
 * Reminder kinds with integer values; in a Parcel each is stored by its name, not by value.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class ReminderType (val value: Int): Parcelable {
    Timer(0),
    Interval(1);

    override fun writeToParcel(parcel: Parcel, p1: Int) {
        // Renaming a constant makes parcels written under the old name fail in valueOf.
        parcel.writeString(this.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReminderType> {
        override fun createFromParcel(p0: Parcel): ReminderType {
            val value = p0.readString()
            return ReminderType.valueOf(value!!)
        }

        override fun newArray(p0: Int): Array<ReminderType?> {
            return arrayOfNulls(p0)
        }
    }
}
