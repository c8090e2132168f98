package concurrent

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

/**
 * Адаптер для Lock, чтобы соответствовать интерфейсу SimpleLock.
 */
open class LockAdapter(private val lock: Lock = ReentrantLock()) : SimpleLock {
    /**
     * Defaults to ReentrantLock, so one thread may relock; each lock needs an unlock.
     */
    override fun lock() {
        lock.lock()
    }

    override fun unlock() {
        lock.unlock()
    }
}
