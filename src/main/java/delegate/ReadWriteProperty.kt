/*
 * Extends the read contract with an operator setValue for writable delegates.
 */
package delegate

import kotlin.reflect.KProperty

interface ReadWriteProperty<in T : Any?, V : Any?> : ReadOnlyProperty<T, V> {
    operator fun setValue(
        thisRef: T,
        property: KProperty<*>,
        value: V,
    )
}
