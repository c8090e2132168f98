/*
 * Carries the current experiment id, a challenge document id, optional notes, a final-thoughts
 * flag and an optional challenge item through an Android Parcel. writeToParcel and CREATOR must
 * keep an identical field order, because the parcel holds no field names.
 */
package com.melmevio.android.data.user.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.melmevio.android.data.challenge.ChallengeItem

@Keep
data class SwitchExperiment(
    val currentExperimentId: String,
    val currentUserDataOfChallengeDocumentId: String,
    val notes: String? = null,
    val isFinalThoughtsFilled: Boolean = false,
    override val challengeItem: ChallengeItem? = null
) : ChallengeItemHolder() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(currentExperimentId)
        writeString(currentUserDataOfChallengeDocumentId)
        writeString(notes)
        // The Boolean is stored as an int, 1 for true and 0 for false, and read back as != 0.
        writeInt(if (isFinalThoughtsFilled) 1 else 0)
        // A 0 or 1 presence flag comes before the nested item, mirroring the check in
        // createFromParcel.
        if (challengeItem == null) {
            writeInt(0)
        } else {
            writeInt(1)
            challengeItem.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SwitchExperiment> {
            override fun createFromParcel(parcel: Parcel): SwitchExperiment {
                val experiment = SwitchExperiment(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else ChallengeItem.CREATOR.createFromParcel(parcel))
                return experiment
            }
            override fun newArray(size: Int): Array<SwitchExperiment?> = arrayOfNulls(size)
        }
    }
}
