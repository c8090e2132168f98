/*
 * Read contract of a delegate: given owner and property, returns V.
 */
package delegate

import kotlin.reflect.KProperty

interface ReadOnlyProperty<in T : Any?, out V : Any?> {
    fun getValue(
        thisRef: T,
        property: KProperty<*>,
    ): V
}
