package app.crash

import com.facebook.o_2

import j8.b_2
import j8.c_2

import java.util.Collections
import java.util.WeakHashMap

object ErrorReporter {

    val trackedObjects: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap()) // objects that have thrown a crash

    var enabled: Boolean = false

    fun reportCrash(throwable: Throwable, causedBy: Any?){
        // While disabled, nothing is tracked or reported, so isTracked stays false for objects
        // seen during that time.
        if (!enabled) return

        // Kept in a weak set, so tracking never stops causedBy from being garbage-collected.
        trackedObjects.add(causedBy)

        if (o_2.c()) {
            b_2.a(throwable)

            val log = c_2(throwable, c_2.b_2.CrashShield)
            log.b()
        }
    }

    fun isTracked(causedBy: Any?): Boolean {
        return trackedObjects.contains(causedBy)
    }

}
