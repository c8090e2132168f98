/*
 * Holds one challenge's display data and flattens it into an Android Parcel. writeToParcel writes
 * the fields in declaration order, and CREATOR rebuilds an instance by reading them back in that
 * same order, so the two must change together.
 */
package com.melmevio.android.data.challenge

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.melmevio.shared.firebase.data.ExtendedTier
import com.melmevio.shared.firebase.data.Tier
import app.batch.RandomColor

@Keep
data class ChallengeItem(
    val title: String,
    val description: String? = null,
    val imageURL: String? = RandomColor.DUMMY_URL,
    val videoURL: String = "",
    val sequence: Long = -1,
    val visibilityType: ExtendedTier = ExtendedTier.User,
    val type: Tier = Tier.Normal,
    val isPremium: Boolean = false,
    val id: String? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(description)
        out.writeString(imageURL)
        out.writeString(videoURL)
        out.writeLong(sequence)
        // Both tiers are written by enum name, so reordering enum constants keeps old parcels
        // readable, but renaming one does not.
        out.writeString(visibilityType.name)
        out.writeString(type.name)
        // True is written as 1 and false as 0, and the reader treats any nonzero value as true.
        out.writeInt(if (isPremium) 1 else 0)
        out.writeString(id)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChallengeItem> {
            override fun createFromParcel(parcel: Parcel): ChallengeItem {
                // The arguments are positional and follow the write order. Title, videoURL and
                // both tier names must be non-null here.
                return ChallengeItem(
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    ExtendedTier.valueOf(parcel.readString()!!),
                    Tier.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0,
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<ChallengeItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
