package concurrent

/**
 * Like ConcurrentValueMap, but keeps its keys in insertion order.
 */
interface ConcurrentLinkedMap<K : Any, V : Any>
