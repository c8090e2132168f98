/*
 * Stores one reaction tied to an assigned item by id and type, and serialises it two ways. It goes
 * to a Parcel in a fixed field order, or to a string-keyed map. The map renames several fields,
 * encodes the type as an integer and the date as epoch seconds, and drops null entries.
 */
package com.melmevio.shared.firebase.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.di2.toEpochSeconds
import java.time.LocalDateTime

@Keep
data class Reaction (
		val assignedId: String,
		val assignedType: AssignedType,
		val date: LocalDateTime,
        val avatarURL: String?,
        val name: String,
        val userID : String,
		val value: ReactionValue,
		val id: String?,
		val commentThreadId: String?,

        ): Parcelable {

	/**
	 * Read order in createFromParcel must mirror these nine writes; value is written by its own
	 * writeToParcel as a name string.
	 */
	override fun writeToParcel(parcel: Parcel, p1: Int) {
		parcel.writeString(this.assignedId)
		parcel.writeString(this.assignedType.name)
		parcel.writeSerializable(this.date)
		parcel.writeString(this.avatarURL)
		parcel.writeString(this.name)
		parcel.writeString(this.userID)
		this.value.writeToParcel(parcel, p1)
		parcel.writeString(this.id)
		parcel.writeString(this.commentThreadId)
	}
	override fun describeContents(): Int {
		return 0
	}

	fun toMap() : Map<String, Any?> = mapOf(
		Pair("assignedID", assignedId),
		Pair("assignedType", when(assignedType){
			AssignedType.Entry -> 0
			AssignedType.Comment -> 1
			AssignedType.Message -> 2
			else -> -1
		}),
		Pair("avatarURL", avatarURL),
		Pair("date", date.toEpochSeconds()),
		Pair("userID", userID),
		Pair("userName", name),
		Pair("value", when(value) {
			ReactionValue.LIKE -> "like"
		}),
		Pair("firID", id),
		Pair("commentThreadID", commentThreadId)
	).filterValues {
		it != null
	}

	companion object CREATOR : Parcelable.Creator<Reaction> {
		override fun createFromParcel(p0: Parcel): Reaction {
			// A null required string makes !! throw, and valueOf throws for an unknown type name.
			val assignedID = p0.readString()!!
			val assignedType = AssignedType.valueOf(p0.readString()!!)
			val date = p0.readSerializable() as LocalDateTime
			val avatarURL = p0.readString()
			val name = p0.readString()!!
			val userID = p0.readString()!!
			val value = ReactionValue.createFromParcel(p0)!!
			val id = p0.readString()
			val commentThreadId = p0.readString()
			return Reaction(assignedID, assignedType, date, avatarURL, name, userID, value, id, commentThreadId)
		}

		override fun newArray(p0: Int): Array<Reaction?> {
			return arrayOfNulls(p0)
		}

	}
}
