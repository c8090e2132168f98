/*
 * Queues values while no observer is active and replays them in order once one becomes active.
 * postValue moves setValue onto the main thread, creating the shared executor on first use.
 */
package co.bridato.rainbowcake.internal.livedata

import java.util.LinkedList
import java.util.Queue

internal class g_2<T> : SingleShotLiveData<T>() {

    companion object {

        const val p = 0
    }


    private val o: Queue<T> = LinkedList()

    override fun onActive() {
        var item = o.poll()
        while (item != null) {
            super.setValue(item)
            item = o.poll()
        }
    }

    override fun setValue(value: T) {
        // Checking the queue keeps the order, so a new value never jumps ahead of values still
        // waiting.
        if (hasActiveObservers() && o.isEmpty())
            super.setValue(value)
        else o.add(value)
    }

    override fun postValue(value: T) {
        if (e_2.a == null) {
            e_2.a = e_2.a_2()
        }
        e_2.a!!.execute { setValue(value) }
    }
}
