/*
 * Sealed Parcelable base in which every subtype exposes an optional challenge item; @Keep
 * preserves it under shrinking.
 */
package com.melmevio.android.data.user.entities

import android.os.Parcelable

import androidx.annotation.Keep

import com.melmevio.android.data.challenge.ChallengeItem

@Keep
sealed class ChallengeItemHolder : Parcelable {
    abstract val challengeItem: ChallengeItem?
}
