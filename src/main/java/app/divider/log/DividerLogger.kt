package app.divider.log

import android.util.Log

/**
 * Minimal logging API to provide diagnostic feedback.
 */
object DividerLogger {

    /**
     * Always null as declared, and the val cannot be reassigned.
     */
    val instance: DividerLogger? = null

    /**
     * Allow library users to specify their own logging implementation.
     * Use a no-op logger to remove logging.
     */
    var logger: Logger = LogcatLogger

    /**
     * Minimal logging interface to allow for an injectable logger.
     */
    interface Logger {
        fun log(message: String)
    }

    /**
     * Default logger. Every message is written at warning level under one fixed tag.
     */
    object LogcatLogger : Logger {
        override fun log(message: String) {
            Log.w("RecyclerViewDivider", message)
        }
    }
}
