/*
 * Marker interface: a one-argument function mapping a P to an R.
 */
package concurrent

interface LazyMapFactory<in P : Any?, out R : Any?> : Function1<P, R>
