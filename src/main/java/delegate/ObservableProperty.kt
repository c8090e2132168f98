/*
 * Property delegate base that stores one value; writes replace it only if canChange, true by
 * default, approves.
 */
package delegate

import kotlin.reflect.KProperty

abstract class ObservableProperty<V : Any?>(initialValue: V) : ReadWriteProperty<Any?, V> {
    private var value = initialValue

    override fun getValue(
        thisRef: Any?,
        property: KProperty<*>,
    ): V = value

    override fun setValue(
        thisRef: Any?,
        property: KProperty<*>,
        value: V,
    ) {
        val oldValue = this.value
        // A rejected write is dropped silently, and the old value stays.
        if (!this.canChange(property, oldValue, value)) {
            return
        }
        this.value = value
    }

    protected open fun canChange(
        property: KProperty<*>,
        oldValue: V,
        newValue: V,
    ): Boolean = true
}
