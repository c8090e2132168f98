/*
 * Declares factories for concurrent maps, lazy values and key-to-value functions built from a
 * factory lambda; lazy variants may also take a default value, or a Boolean-taking fallback with
 * an onSet callback.
 */
package concurrent

interface ConcurrentFactory {
    fun <K : Any, V : Any> createConcurrentMap(): ConcurrentValueMap<K, V>

    fun <K : Any, V : Any> createConcurrentLinkedMap(): ConcurrentLinkedMap<K, V>

    fun <T : Any> lazyValueWithCallbacks(
        initializer: () -> T,
        fallback: (Boolean) -> T,
        onSet: (T) -> Unit,
    ): LazyValue<T>

    fun <T : Any> lazyWithDefault(
        initializer: () -> T,
        defaultValue: T,
    ): LazyValue<T>

    fun <T : Any> lazyDelegate(initializer: () -> T): LazyDelegate<T>

    fun <K : Any, V : Any> lazyMap(factory: (K) -> V): LazyMapFactory<K, V>

    fun <K : Any, V : Any> weakMap(factory: (K) -> V): WeakMapFactory<K, V>

    fun <T : Any> lazy(initializer: () -> T): LazyValue<T>
}
