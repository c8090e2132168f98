/*
 * Holds the start and end of a day as a parcelable pair of timestamps.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcelable
import androidx.annotation.Keep
import java.time.LocalDateTime
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class EntryDayBounds(val dayStart: LocalDateTime, val dayEnd: LocalDateTime) : Parcelable
