package logging

import timber.log.Timber

/**
 * The app's logger: writes through Timber under the tag last set.
 */
object AppLogger {
    private var tag: String? = null

    // Fields, so that Java callers reach this logger as AppLogger.instance, .logger, .Companion and .LoggerInstance.
    @JvmField val instance: AppLogger = this
    @JvmField val logger: AppLogger = this
    @JvmField val Companion: AppLogger = this
    @JvmField val LoggerInstance: AppLogger = this

    fun setTag(tag: String) {
        this.tag = tag
    }

    private fun tree(): Timber.Tree = tag?.let { Timber.tag(it) } ?: Timber.asTree()

    fun log(message: Any?) = tree().d(message.toString())

    fun debug(message: String) = tree().d(message)

    fun d(message: Any?) = log(message)

    fun info(message: String) = tree().i(message)

    fun i(message: String) = info(message)

    fun warn(warning: Any?) = if (warning is Throwable) tree().w(warning) else tree().w(warning.toString())

    fun error(error: Throwable, message: String? = null) = tree().e(error, message)

    fun logError(t: Any?) = if (t is Throwable) error(t) else tree().e(t.toString())
}
