/*
 * Carries an onboarding user's name, optional goal and optional challenge item through an Android
 * Parcel. writeToParcel writes the fields in a fixed order and CREATOR reads them back in that
 * same order, so any field change must be made in both places.
 */
package com.melmevio.android.data.user.entities

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.melmevio.android.data.challenge.ChallengeItem

@Keep
data class OnboardingUser(
    val name: String,
    val goal: String? = null,
    override val challengeItem: ChallengeItem? = null
) : ChallengeItemHolder() {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeString(name)
        writeString(goal)
        // An int flag of 0 or 1 comes before the challenge item so the reader knows whether item
        // bytes follow; a null item writes only the 0.
        if (challengeItem == null) {
            writeInt(0)
        } else {
            writeInt(1)
            challengeItem.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnboardingUser> {
            override fun createFromParcel(parcel: Parcel): OnboardingUser {
                return OnboardingUser(
                    parcel.readString()!!,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ChallengeItem.CREATOR.createFromParcel(parcel))
            }
            override fun newArray(size: Int): Array<OnboardingUser?> = arrayOfNulls(size)
        }
    }
}
