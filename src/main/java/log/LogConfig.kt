package log

import logsink.LogSink

/**
 * Where log output goes, and whether logging is on; set once at app start.
 */
object LogConfig {
    var logger: LogSink? = null
    var enabled: Boolean = false
}
