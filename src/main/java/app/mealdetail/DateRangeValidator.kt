/*
 * Validates the days a Material date picker offers, accepting only days whose epoch millis fall
 * between minDate and maxDate. Both bounds are written into the parcel as Serializable values, so
 * the picker can save and restore the validator.
 */
package app.mealdetail

import android.os.Parcel
import android.os.Parcelable
import app.mapping.toEpochMillis
import com.google.android.material.datepicker.CalendarConstraints
import java.time.LocalDateTime

class DateRangeValidator(val maxDate: LocalDateTime, val minDate: LocalDateTime) :
    CalendarConstraints.DateValidator {
    override fun describeContents(): Int = 0

    /**
     * maxDate is written before minDate, and createFromParcel reads the values back in that order,
     * so changing the order on either side would swap the bounds.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(maxDate)
        out.writeSerializable(minDate)
    }

    /**
     * A date equal to either bound is valid; if minDate is later than maxDate, no date passes.
     */
    override fun isValid(date: Long): Boolean =
        date >= minDate.toEpochMillis() && date <= maxDate.toEpochMillis()

    companion object CREATOR : Parcelable.Creator<DateRangeValidator> {
        override fun createFromParcel(parcel: Parcel): DateRangeValidator =
            DateRangeValidator(
                parcel.readSerializable() as LocalDateTime,
                parcel.readSerializable() as LocalDateTime
            )

        override fun newArray(size: Int): Array<DateRangeValidator?> = arrayOfNulls(size)
    }
}
