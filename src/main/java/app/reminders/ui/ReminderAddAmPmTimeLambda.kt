/*
 * Turns an AM/PM picker value into a LocalTime for the view model; picks of any other Hours kind
 * are ignored and never reach updateTime.
 */
package app.reminders.ui

import com.chargemap.compose.numberpicker.AMPMHours
import com.chargemap.compose.numberpicker.Hours
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import java.time.LocalTime
import java.time.temporal.ChronoField
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

class ReminderAddAmPmTimeLambda(
    val model: ReminderAddViewModel
) : Lambda<Unit>(1), Function1<Hours, Unit> {
    override fun invoke(picked: Hours) {
        val format = picked as? AMPMHours
        if (format != null) {
            val amPmOfDay = when (format.dayTime.ordinal) {
                0 -> 0L
                1 -> 1L
                else -> throw NoWhenBranchMatchedException()
            }
            // The time is built from the clock hour, and the AM/PM field then shifts it by twelve
            // hours where needed: hours 7, minutes 30 with ordinal 1 give 19:30, and hours 12 with
            // ordinal 0 give 00:00.
            val newTime = LocalTime.of(format.hours, format.minutes).with(ChronoField.AMPM_OF_DAY, amPmOfDay)
            model.updateTime(newTime)
        }
    }
}
