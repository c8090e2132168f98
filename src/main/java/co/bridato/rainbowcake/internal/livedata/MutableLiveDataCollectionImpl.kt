/*
 * Gives each registered observer its own MutableLiveData from the factory function and keeps them
 * in a map keyed by observer. A value is posted to every stored LiveData, and an observer's entry
 * is dropped when its owner reaches ON_DESTROY.
 */
package co.bridato.rainbowcake.internal.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent

internal class MutableLiveDataCollectionImpl<T>(
    private val a: () -> MutableLiveData<T>
) : f_2<T> {

    private val b = mutableMapOf<Observer<T>, MutableLiveData<T>>()

    override fun a(value: T) {
        // postValue delivers on the main thread later, so observers see the value after this call
        // returns.
        b.forEach { (_, liveData) ->
            liveData.postValue(value)
        }
    }

    override fun b(owner: LifecycleOwner, observer: Observer<T>) {
        val liveData = a.invoke()
        b[observer] = liveData
        // LiveData drops the observer on destroy by itself; this remover also clears the map entry
        // so later values are no longer posted to it.
        owner.lifecycle.addObserver(LiveDataRemover(observer))
        liveData.observe(owner, observer)
    }

    private inner class LiveDataRemover(
        private val observer: Observer<T>
    ) : LifecycleObserver {

        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            b.remove(observer)
        }

    }
}
