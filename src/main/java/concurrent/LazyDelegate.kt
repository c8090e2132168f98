/*
 * Marker interface: a zero-argument function returning a value of T.
 */
package concurrent

interface LazyDelegate<T : Any?> : Function0<T>
