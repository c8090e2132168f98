package app.util

import kotlinx.coroutines.flow.Flow

/**
 * The latest values of six flows, in the order the flows were given.
 */
data class Sextuple<A, B, C, D, E, F>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
)

/**
 * Combines six flows: emits once all six have emitted, then on every new value of any of them.
 */
@Suppress("UNCHECKED_CAST")
fun <A, B, C, D, E, F> combine(
    a: Flow<A>,
    b: Flow<B>,
    c: Flow<C>,
    d: Flow<D>,
    e: Flow<E>,
    f: Flow<F>,
): Flow<Sextuple<A, B, C, D, E, F>> =
    kotlinx.coroutines.flow.combine(a, b, c, d, e, f) { values ->
        Sextuple(values[0] as A, values[1] as B, values[2] as C, values[3] as D, values[4] as E, values[5] as F)
    }
