/*
 * Routes each sink log call to the shared AppLogger, setting its tag before the message.
 */
package app.log

import logging.AppLogger
import logsink.LogSink

object LogBridge : LogSink {
    override fun log(tag: String, msg: String) {
        AppLogger.instance.apply {
            setTag(tag)
            log(msg)
        }
    }
}
