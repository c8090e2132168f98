package app.reminders.ui

import com.melmevio.android.ui.reminders.ReminderAddViewModel
import java.time.LocalTime
import kotlin.jvm.internal.Lambda

class ReminderAddTimeLambda(
    val model: ReminderAddViewModel
) : Lambda<Unit>(1), Function1<s7.c_2, Unit> {
    override fun invoke(picked: s7.c_2) {
        // LocalTime.of throws when the hour is outside 0–23 or the minute outside 0–59. For
        // example, a()=7 and b()=30 gives 07:30.
        val time = LocalTime.of(picked.a(), picked.b())
        model.updateTime(time)
    }
}
