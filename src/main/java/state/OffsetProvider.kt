package state

/**
 * A measured entry whose size may still be changing.
 */
interface OffsetProvider {
    interface Entry {
        val isInProgress: Boolean
        val size: Int
    }
}
