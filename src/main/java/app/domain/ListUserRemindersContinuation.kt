package app.domain

import android.text.format.DateFormat
import app.reminders.ui.ReminderItem
import com.melmevio.android.R
import com.melmevio.shared.firebase.data.ReminderType
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

/**
 * Observes the user's reminders as display items with a formatted time label.
 */
internal suspend fun UserInteractor.listUserReminders(): Flow<List<ReminderItem>> = reminderFormatter.run {
  userDataSource
    .listUserReminders()
    .mapLatest { reminders ->
      reminders.map { reminder ->
        val local = reminder.time
        val time = when (reminder.type) {
          ReminderType.Interval -> {
            // If hours and minutes are both zero there are no parts, so the label is an empty
            // string.
            val parts = buildList {
              // Interval reminders hold a duration as a clock time: 01:30 gives 5400 seconds,
              // shown as one hour plus 30 minutes.
              val duration = local.toSecondOfDay().toDuration(DurationUnit.SECONDS)
              val hours = duration.inWholeHours
              // Only the minutes beyond whole hours count here: 90 minutes gives 30.
              val minutes = (duration.inWholeMinutes % 60).toInt()
              val hasHours = hours != 0L
              // Hours, if any.
              if (hours != 0L) {
                // Exactly one hour uses the string without a count argument.
                if (hours == 1L) {
                  // One hour.
                  add(appContext.getString(R.string.duration_hour))
                } else {
                  // Several hours.
                  add(
                    appContext.getString(
                      R.string.duration_hours,
                      duration.inWholeHours,
                    ),
                  )
                }
              }
              // Minutes, if any.
              if (minutes != 0) {
                // Minutes alone use the after_meal strings; after an hour part they use the plain
                // ones.
                if (minutes == 1) {
                  // One minute.
                  add(
                    if (hasHours) {
                      appContext.getString(R.string.duration_minute)
                    } else {
                      appContext.getString(R.string.duration_minute_after_meal)
                    },
                  )
                } else {
                  // Several minutes.
                  add(
                    if (hasHours) {
                      appContext.getString(
                        R.string.duration_minutes,
                        duration.inWholeMinutes.mod(60).toInt(),
                      )
                    } else {
                      appContext.getString(
                        R.string.duration_minutes_after_meal,
                        duration.inWholeMinutes.mod(60).toInt(),
                      )
                    },
                  )
                }
              }
            }
            // Join the parts into a flat string.
            parts.joinToString(" ")
          }
          // Timer reminders show a clock time, and the 24 hour setting is read again on every
          // emission.
          ReminderType.Timer -> {
            // Check if the system uses a 24 hour clock.
            val is24Hour = DateFormat.is24HourFormat(appContext)
            // If the system uses a 24 hour clock format the time using it.
            if (is24Hour) {
              // Format the time using the timeFormatter24 formatter.
              local.format(timeFormatter24.value)
            } else {
              // Format the time using the timeFormatter12 formatter.
              local.format(timeFormatter12.value)
            }
          }
        }
        ReminderItem(
          title = time,
          subTitle = reminder.description,
          enabled = reminder.active,
          itemId = reminder.id,
        )
      }
    }
}
