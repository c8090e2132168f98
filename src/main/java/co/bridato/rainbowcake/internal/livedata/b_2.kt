/*
 * getValue returns the pending l while it is non-null and the stored value otherwise; every
 * setValue clears l afterwards.
 */
package co.bridato.rainbowcake.internal.livedata

import androidx.lifecycle.MutableLiveData

internal class b_2<T> : MutableLiveData<T>() {

    var l: T? = null

    override fun getValue(): T? = l ?: super.getValue()

    override fun setValue(value: T) {
        super.setValue(value)
        l = null
    }
}
