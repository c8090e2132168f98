/*
 * Carries a day's start, end and date as navigation arguments, writing each as a Serializable in a
 * fixed order; CREATOR reads them back in that same order and casts each to its type.
 */
package com.melmevio.android.ui.torlevan

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDate
import java.time.LocalDateTime

//argument passed on navigation to TorleVanFragment
@Keep
data class TorleVanNavArgs(
    val dayStart: LocalDateTime,
    val dayEnd: LocalDateTime,
    val day: LocalDate
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel, or a value would be cast
     * to the wrong type.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(dayStart)
        out.writeSerializable(dayEnd)
        out.writeSerializable(day)
    }

    /**
     * No file descriptors are written, so no content flags are set.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TorleVanNavArgs> = object : Parcelable.Creator<TorleVanNavArgs> {
            override fun createFromParcel(parcel: Parcel): TorleVanNavArgs {
                return TorleVanNavArgs(
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readSerializable() as LocalDateTime,
                    parcel.readSerializable() as LocalDate
                )
            }

            override fun newArray(size: Int): Array<TorleVanNavArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
