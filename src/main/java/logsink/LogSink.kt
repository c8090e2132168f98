package logsink

/**
 * Receives tagged log messages.
 */
interface LogSink {
    fun log(tag: String, msg: String)
}
