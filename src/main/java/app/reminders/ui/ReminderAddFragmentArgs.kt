/*
 * Holds the navigation arguments of the reminder add screen: a nullable reminder id and a nullable
 * reminder type to create. fromBundle rebuilds them from a Bundle and requires both keys to be
 * present, though either stored value may be null. Equality, hashing and toString all depend on
 * both fields.
 */
package app.reminders.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melmevio.shared.firebase.data.ReminderType
import java.io.Serializable

data class ReminderAddFragmentArgs(
    val reminderId: String?,
    val typeToCreate: ReminderType?
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReminderAddFragmentArgs) return false

        if (reminderId != other.reminderId) return false
        return typeToCreate == other.typeToCreate
    }

    override fun hashCode(): Int {
        // Combines the two field hashes with the usual multiply-by-31 step; Kotlin's hashCode on a
        // null value returns 0, so a null field adds nothing.
        var result = reminderId?.hashCode() ?: 0
        result = 31 * result + typeToCreate.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReminderAddFragmentArgs(reminderId=$reminderId, typeToCreate=$typeToCreate)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReminderAddFragmentArgs {
            // Sets the loader so ReminderType values stored as Parcelable or Serializable can be
            // read back with the app's classes.
            bundle.classLoader = ReminderAddFragmentArgs::class.java.classLoader
            val __reminderId : String?
            if (bundle.containsKey("reminderId")) {
                // The key must exist, but its value may be null, which leaves reminderId null.
                __reminderId = bundle.getString("reminderId")
            } else {
                throw IllegalArgumentException("Required argument \"reminderId\" is missing and does not have an android:defaultValue")
            }
            val __typeToCreate : ReminderType?
            if (bundle.containsKey("typeToCreate")) {
                // Rejects ReminderType at runtime unless it is Parcelable or Serializable; an enum
                // would pass as Serializable.
                if (Parcelable::class.java.isAssignableFrom(ReminderType::class.java) || Serializable::class.java.isAssignableFrom(ReminderType::class.java)) {
                    __typeToCreate = bundle.get("typeToCreate") as ReminderType?
                } else {
                    throw UnsupportedOperationException(ReminderType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"typeToCreate\" is missing and does not have an android:defaultValue")
            }
            return ReminderAddFragmentArgs(__reminderId, __typeToCreate)
        }
    }
}
