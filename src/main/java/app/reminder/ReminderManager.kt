/*
 * Schedules reminder alarms with the system AlarmManager and records, per reminder type, which
 * reminder ids got an alarm in a DataStore string set, so the next refresh can cancel them.
 * refreshAlarms runs the interval pass, then the timer pass. Under a shared mutex, each pass
 * cancels every alarm recorded for its type, clears that set, then schedules fresh alarms and
 * records their ids again. Cancelling works by rebuilding a matching PendingIntent from the id's
 * hashCode, used as the request code.
 */
package app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.AlarmManagerCompat
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.di2.EntryUtils
import com.melmevio.android.util.ReminderAlarmReceiver
import logging.AppLogger
import com.melmevio.shared.firebase.data.Reminder
import com.melmevio.shared.firebase.data.ReminderType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

class ReminderManager(
    private val context: Context,
    private val dataStore: DataStore<Preferences>
) {
    /**
     * Each key holds the ids of the alarms currently scheduled for one reminder type.
     */
    internal val timerPendingIntentsKey = stringSetPreferencesKey("timerPendingIntentsKey")
    internal val intervalPendingIntentsKey = stringSetPreferencesKey("intervalPendingIntentsKey")

    /**
     * Serialises the passes, so overlapping refreshAlarms calls cannot interleave the cancel,
     * clear and record steps on the same stored sets.
     */
    private val mutex = Mutex()
    /**
     * Null when the service is unavailable; reminders are then skipped and their ids are not
     * recorded.
     */
    private val alarmManager: AlarmManager? = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager

    /**
     * PendingIntent matching compares the action, target and request code but not extras, so a
     * null reminder still finds the intent created with one.
     */
    private fun createPendingIntent(id: Int, reminder: Reminder?): PendingIntent? {
        // ReminderAlarmReceiver, named as the manifest declares it.
        val intent = Intent().setClassName(context, "com.melmevio.android.util.ReminderAlarmReceiver")
        intent.action = "REMINDER_INTENT_ACTION"
        intent.putExtra("KEY_REMINDER", reminder)
        // With FLAG_NO_CREATE this returns null when no matching intent exists, which callers
        // treat as nothing to cancel.
        return PendingIntent.getBroadcast(
            context,
            id,
            intent,
            // Without a reminder only an already existing intent is looked up, for cancelling.
            if (reminder == null) {
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
        )
    }

    suspend fun refreshAlarms(reminders: List<Reminder>, firstLaunchDate: LocalDateTime?) {
        AppLogger.instance.info("Reminder refreshAlarms()")
        refreshIntervalReminders(reminders = reminders, firstLaunchDate = firstLaunchDate)
        refreshTimerReminders(reminders = reminders)
    }

    private suspend fun refreshIntervalReminders(reminders: List<Reminder>, firstLaunchDate: LocalDateTime?) {
        mutex.withLock {
            AppLogger.instance.info("refreshIntervalReminders()")
            removeScheduledAlarmsByType(ReminderType.Interval)
            // With no first launch date, old interval alarms are still cancelled but none are
            // scheduled.
            val firstLaunchZonedDateTime = firstLaunchDate ?: return
            val zoneOffset = ZonedDateTime.now().offset
            reminders
                .filter { it.type == ReminderType.Interval }
                .forEach {
                    // The converted first launch time is offset by the reminder's hour and minute,
                    // so 09:00 plus a time of 02:30 fires at 11:30; a result already in the past
                    // is neither scheduled nor recorded.
                    val zonedDateTime = EntryUtils.fromUtc(firstLaunchZonedDateTime, zoneOffset)
                        .plusHours(it.time.hour.toLong())
                        .plusMinutes(it.time.minute.toLong())
                    if (zonedDateTime.isAfter(LocalDateTime.now())) {
                        val ref = alarmManager ?: return@forEach
                        val zdt = zonedDateTime.atZone(ZoneId.systemDefault())
                        AppLogger.instance.info("Reminder interval time: $zdt")
                        val trigger = zdt.toInstant().toEpochMilli()
                        val pi = createPendingIntent(it.id.hashCode(), it)
                        if (pi != null) {
                            // On Android 12 and later, exact alarms need a permission; without it
                            // this falls back to an inexact alarm that still fires in idle.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                                !ref.canScheduleExactAlarms()
                            ) {
                                AlarmManagerCompat.setAndAllowWhileIdle(ref, AlarmManager.RTC_WAKEUP, trigger, pi)
                            } else {
                                AlarmManagerCompat.setExactAndAllowWhileIdle(ref, AlarmManager.RTC_WAKEUP, trigger, pi)
                            }
                        }
                        // The id is recorded even when no PendingIntent was made, and recording
                        // only adds to the set emptied at the start of the pass.
                        dataStore.edit { preferences ->
                            updatePendingIds(type = ReminderType.Interval, id = it.id, preferences = preferences)
                        }
                    }
                }
        }
    }

    private suspend fun refreshTimerReminders(reminders: List<Reminder>) {
        mutex.withLock {
            AppLogger.instance.info("refreshTimerReminders()")
            removeScheduledAlarmsByType(ReminderType.Timer)
            reminders
                .filter { it.type == ReminderType.Timer }
                .forEach {
                    val ref = alarmManager ?: return@forEach
                    // Today's date with the reminder's clock time, moved to tomorrow if already
                    // past: at 18:00, a 08:00 reminder goes to tomorrow 08:00 and a 20:00 one to
                    // today 20:00.
                    val zonedDateTime = LocalDateTime.now().with(it.time).let { dateTime ->
                        if (dateTime.isBefore(LocalDateTime.now())) {
                            dateTime.plusDays(1)
                        } else {
                            dateTime
                        }
                    }.atZone(ZoneId.systemDefault())
                    AppLogger.instance.info("Reminder timer time: $zonedDateTime")
                    val trigger = zonedDateTime.toInstant().toEpochMilli()
                    val pi = createPendingIntent(it.id.hashCode(), it) ?: return@forEach
                    // Repeats every day from the first trigger; the system may deliver repeating
                    // alarms inexactly.
                    ref.setRepeating(
                        AlarmManager.RTC_WAKEUP,
                        trigger,
                        AlarmManager.INTERVAL_DAY,
                        pi
                    )
                    dataStore.edit { preferences ->
                        updatePendingIds(type = ReminderType.Timer, id = it.id, preferences = preferences)
                    }
                }
        }
    }

    private suspend fun removeScheduledAlarmsByType(type: ReminderType) {
        // Each stored id's hashCode is the request code used when it was scheduled, so the rebuilt
        // intent matches it.
        PendingIdsFlow(dataStore.data, type, this).first()?.forEach { id ->
            val pi = createPendingIntent(id.hashCode(), null) ?: return@forEach
            try {
                alarmManager?.cancel(pi)
            } catch (e: Throwable) {
                AppLogger.instance.error(e)
            }
        }
        // The whole set for this type is cleared after cancelling, so stale ids do not pile up
        // across refreshes.
        dataStore.edit {
            when (type) {
                ReminderType.Timer -> it.remove(timerPendingIntentsKey)
                ReminderType.Interval -> it.remove(intervalPendingIntentsKey)
                else -> {}
            }
        }
    }

    private fun updatePendingIds(
        type: ReminderType,
        id: String,
        preferences: MutablePreferences
    ) {
        // A missing key counts as an empty set, and adding an id that is already present leaves
        // the set unchanged.
        val oldValues = when (type) {
            ReminderType.Timer -> preferences[timerPendingIntentsKey]
            ReminderType.Interval -> preferences[intervalPendingIntentsKey]
        } ?: emptySet()
        val newValues = oldValues + id
        when (type) {
            ReminderType.Timer -> preferences[timerPendingIntentsKey] = newValues
            ReminderType.Interval -> preferences[intervalPendingIntentsKey] = newValues
            else -> {}
        }
    }
}
