/*
 * Lets app code refer to logging.AppLogger by the shorter name AppLog.
 */
package app.logging

typealias AppLog = logging.AppLogger
