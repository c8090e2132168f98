/*
 * Refreshes the application's alarms after the device boots or the exact-alarm permission state
 * changes; any other action is only logged.
 */
package com.melmevio.android.util

import android.app.AlarmManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.melmevio.android.MelmeVioApplication
import logging.AppLogger

class ExactAlarmPermissionChangedBroadcastReceiver : BroadcastReceiver() {

	override fun onReceive(context: Context, intent: Intent) {
		AppLogger.info("onReceive(): ${intent.action}")

		when (intent.action) {
			Intent.ACTION_BOOT_COMPLETED,
			AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED,
				-> runCatching<Unit> {
					// If the application context is not MelmeVioApplication, nothing is refreshed.
					// An exception from refreshAlarms is caught by runCatching and not logged.
					val application = context.applicationContext as? MelmeVioApplication
					if (application != null) {
						AppLogger.info("refreshAlarms()")
						application.refreshAlarms()
					}
				}
		}
	}
}
