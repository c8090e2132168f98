package concurrent

/**
 * NoOp реализация блокировки.
 */
object NoOpLock : SimpleLock {
    /**
     * Calls never block, so callers get no mutual exclusion.
     */
    override fun lock() {
        // Ничего не делаем
    }

    override fun unlock() {
        // Ничего не делаем
    }
}
