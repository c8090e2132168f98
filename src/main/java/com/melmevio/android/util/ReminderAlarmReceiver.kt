/*
 * Shows a notification for a Reminder read from the intent extras under "KEY_REMINDER"; tapping it
 * opens MainActivity in a new task. If the extra is missing, only a log line is written. Any error
 * is logged, and the receiver then tries to refresh the application's alarms.
 */
package com.melmevio.android.util

import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import channels.remindersChannel
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import com.melmevio.android.MelmeVioApplication
import com.melmevio.shared.firebase.data.Reminder
import logging.AppLogger
import androidx.core.app.NotificationCompat.Builder as NotificationBuilder

class ReminderAlarmReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		try {
			val reminder = intent.extras?.getParcelable<Reminder>("KEY_REMINDER")
			if (reminder != null) {

				AppLogger.info("Reminder triggered $reminder")

				val mainActivityIntent: Intent = Intent(context, MainActivity::class.java).apply {
					// NEW_TASK is needed to start an activity from a receiver context, and
					// CLEAR_TASK replaces any existing task for the app.
					flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
				}

				// The reminder id hash is used both as the request code and as the notification
				// id, so each reminder keeps its own slot unless two hashes collide.
				val pendingIntent: PendingIntent = PendingIntent.getActivity(
					context,
					/* requestCode = */ reminder.id.hashCode(),
					/* intent = */ mainActivityIntent,
					/* flags = */ PendingIntent.FLAG_IMMUTABLE
				)

				val reminderChannel: Triple<String, Int, Int> = remindersChannel
				val reminderChannelSettings: Triple<String, Int, Int> = remindersChannel

				// On Android 8 and later, this channel id must match a channel that already
				// exists, or the notification is not shown.
				val notification: Notification = NotificationBuilder(context, "CHANNEL_ID_REMINDERS").run {
					setSmallIcon(R.drawable.ic_notification)
					setContentText(reminder.description)
					setPriority(1)
					setContentIntent(pendingIntent)
					setAutoCancel(true)
					setColor(context.getColor(R.color.orange_ate))
					build()
				}

				val notificationManager = NotificationManagerCompat.from(context)
				// A later alarm for the same reminder id replaces its notification instead of
				// adding a second one.
				notificationManager.notify(reminder.id.hashCode(), notification)
			}
			else {
				AppLogger.info("Reminder triggered without data")
			}
		}
		catch (e: Throwable) {
			AppLogger.error(e)

			// The attempt to reschedule alarms is wrapped again, so a failure here is logged and
			// does not escape onReceive.
			runCatching<Unit> {
				val application = context.applicationContext as? MelmeVioApplication
				if (application != null) {
					application.refreshAlarms()
				}
			}.onFailure { AppLogger.error(it) }
		}
	}

	companion object
}
