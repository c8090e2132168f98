/*
 * Carries an optional meal description and date between Android components as a hand-written
 * Parcelable. writeToParcel writes the description and then the date, and createFromParcel reads
 * them back in that same order. Any field added to one side must be added at the same position on
 * the other.
 */
package com.melmevio.android.ui.capture

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
data class CreateMealData(
    val description: String? = null,
    val date: LocalDateTime? = null,
): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(description)
        out.writeSerializable(date)
    }

    companion object CREATOR: Parcelable.Creator<CreateMealData> {
        override fun createFromParcel(parcel: Parcel): CreateMealData {
            // The nullable cast lets a null date written as a Serializable come back as null.
            return CreateMealData(parcel.readString(), parcel.readSerializable() as LocalDateTime?)
        }

        override fun newArray(size: Int): Array<CreateMealData?> {
            return arrayOfNulls(size)
        }
    }
}
