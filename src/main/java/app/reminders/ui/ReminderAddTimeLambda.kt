package app.reminders.ui

import com.chargemap.compose.numberpicker.Hours
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import java.time.LocalTime
import kotlin.jvm.internal.Lambda

class ReminderAddTimeLambda(
    val model: ReminderAddViewModel
) : Lambda<Unit>(1), Function1<Hours, Unit> {
    override fun invoke(picked: Hours) {
        // LocalTime.of throws when the hour is outside 0–23 or the minute outside 0–59. For
        // example, hours 7 and minutes 30 give 07:30.
        val time = LocalTime.of(picked.hours, picked.minutes)
        model.updateTime(time)
    }
}
