/*
 * Marker interface: a zero-argument function producing a T, covariant in T.
 */
package concurrent

interface LazyValue<out T : Any?> : Function0<T>
