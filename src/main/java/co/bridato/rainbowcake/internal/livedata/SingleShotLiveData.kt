/*
 * Allows one observer at a time and registers an ObserverHandler wrapping it instead of the
 * observer itself. Removing either the original observer or the wrapper unregisters the wrapper
 * and frees the slot for a new observer.
 */
package co.bridato.rainbowcake.internal.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

internal open class SingleShotLiveData<T> : MutableLiveData<T>() {

    /**
     * The observer the caller passed in.
     */
    private var m: Observer<in T>? = null
    /**
     * The wrapper that LiveData actually holds.
     */
    private var n: Observer<in T>? = null
    /**
     * Set true by every setValue; this class never clears it.
     */
    @JvmField
    internal val l = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A second observe call throws until removeObserver clears the slot.
        if (this.m != null) {
            throw IllegalStateException("SingleShotLiveData may only have a single observer")
        }
        this.m = observer
        // The observer passes through ObserverHandler, and the result is what LiveData registers.
        n = ObserverHandler(this, observer)
        super.observe(owner, n!!)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // Other observers are ignored, because only the wrapper is ever registered.
        if (observer === this.m || observer === n) {
            n?.also {
                super.removeObserver(it)
            }
            this.m = null
            n = null
        }
    }

    override fun setValue(value: T) {
        l.set(true)
        super.setValue(value)
    }
}
