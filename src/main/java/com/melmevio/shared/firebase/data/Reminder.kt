/*
 * Describes a reminder by type, text, on/off flag, time of day, sequence number and id, and copies
 * it through a Parcel. Writes and reads follow the same six-step order. The type is handled by
 * ReminderType's own parcel code, which stores its name.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalTime

@Keep
data class Reminder(
    val type         : ReminderType,
    val description  : String,
    val active       : Boolean,
    val time         : LocalTime,
    val sequence     : Int,
    val id           : String
): Parcelable {
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        this.type.writeToParcel(parcel, p1)
        parcel.writeString(this.description)
        // The flag travels as an int, 1 or 0; on read, any nonzero value counts as true.
        parcel.writeInt(if (this.active) 1 else 0)
        parcel.writeSerializable(this.time)
        parcel.writeInt(this.sequence)
        parcel.writeString(this.id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reminder> {
        override fun createFromParcel(p0: Parcel): Reminder {
            val type = ReminderType.CREATOR.createFromParcel(p0)
            // A null description or id makes !! throw here.
            val description = p0.readString()!!
            val active = p0.readInt() != 0
            val time = p0.readSerializable() as LocalTime
            val sequence = p0.readInt()
            val id = p0.readString()!!
            return Reminder(type, description, active, time, sequence, id)
        }

        override fun newArray(p0: Int): Array<Reminder?> {
            return arrayOfNulls(p0)
        }
    }
}
