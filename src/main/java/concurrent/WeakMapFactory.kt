/*
 * Marker interface: a one-argument function from P to R, contravariant in P.
 */
package concurrent

interface WeakMapFactory<in P : Any?, out R : Any?> : Function1<P, R>
