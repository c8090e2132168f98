package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel
import java.time.LocalTime
import java.time.temporal.ChronoField
import kotlin.NoWhenBranchMatchedException
import kotlin.jvm.internal.Lambda

class ReminderAddAmPmTimeLambda(
    val model: ReminderAddViewModel
) : Lambda<Unit>(1), Function1<s7.c_2, Unit> {
    override fun invoke(picked: s7.c_2) {
        // Any other picked value is ignored and the time stays unchanged.
        val format = picked as? s7.a_2
        if (format != null) {
            // Ordinal 0 maps to AM and 1 to PM, so reordering those constants swaps them. Any
            // further constant throws.
            val amPmOfDay = when (format.c.ordinal) {
                0 -> 0L
                1 -> 1L
                else -> throw NoWhenBranchMatchedException()
            }
            // with() keeps the hour within AM/PM. For example, 3:15 with PM gives 15:15, and 15:15
            // with AM gives 03:15.
            val newTime = LocalTime.of(format.a, format.b).with(ChronoField.AMPM_OF_DAY, amPmOfDay)
            model.updateTime(newTime)
        }
    }
}
