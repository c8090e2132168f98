/*
 * A single helper that accepts null and swallows only Exception, so Errors still propagate.
 */
package app.util

import java.io.Closeable

object CloseableUtil {
    /**
     * Closes the stream and ignores a failure to close it.
     */
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
