package concurrent

/**
 * A map shared between threads whose values are never null.
 */
interface ConcurrentValueMap<K : Any, V : Any>
