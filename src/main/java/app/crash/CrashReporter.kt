/*
 * Aliases the Crashlytics type so callers write CrashReporter, and flush() sends reports still
 * queued on the device.
 */
package app.crash

/**
 * Crash and error reports go to Crashlytics; the app names it by its role.
 */
typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics

fun CrashReporter.flush() = sendUnsentReports()
