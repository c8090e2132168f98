/*
 * Contract for registering an observer under a lifecycle owner.
 */
package co.bridato.rainbowcake.internal.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

internal interface d_2<T> {

    fun b(owner: LifecycleOwner, observer: Observer<T>)

}
