/*
 * Lock contract of paired lock/unlock calls; initialValue always returns 0.
 */
package concurrent

interface SimpleLock {
    fun lock()

    fun unlock()

    companion object {
        val initialValue: Int
            get() = 0
    }
}
