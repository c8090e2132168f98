/*
 * Holds three timestamps for a friend and passes them through Android Parcels, writing each as a
 * Serializable and reading them back in the same order.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDateTime

@Keep
data class FriendsUserVars(
    val lastMeal:LocalDateTime,
    val lastMessage:LocalDateTime,
    val lastOpened:LocalDateTime
) : Parcelable {
    /**
     * A Parcel carries no field names, so this write order must match the read order in
     * createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeSerializable(lastMeal)
        parcel.writeSerializable(lastMessage)
        parcel.writeSerializable(lastOpened)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FriendsUserVars> {
        override fun createFromParcel(p0: Parcel): FriendsUserVars {
            // Each cast throws if the stored value is not a LocalDateTime, null included.
            val lastMeal = p0.readSerializable() as LocalDateTime
            val lastMessage = p0.readSerializable() as LocalDateTime
            val lastOpened = p0.readSerializable() as LocalDateTime
            return FriendsUserVars(lastMeal, lastMessage, lastOpened)
        }

        override fun newArray(p0: Int): Array<FriendsUserVars?> {
            return arrayOfNulls(p0)
        }
    }
}
