/*
 * Records crashes only while enabled. Each report remembers the offending object. When Facebook's
 * automatic app event logging is on, it also passes the throwable to the SDK's exception analyzer
 * and saves a CrashShield instrument record.
 */
package app.crash

import com.facebook.FacebookSdk

import com.facebook.internal.instrument.ExceptionAnalyzer
import com.facebook.internal.instrument.InstrumentData

import java.util.Collections
import java.util.WeakHashMap

object ErrorReporter {

    /**
     * The weak keys let tracked objects still be garbage collected, after which isTracked no
     * longer finds them.
     */
    val trackedObjects: MutableSet<Any?> = Collections.newSetFromMap(WeakHashMap()) // objects that have thrown a crash

    var enabled: Boolean = false

    fun reportCrash(throwable: Throwable, causedBy: Any?){
        // While disabled, the object is not tracked either.
        if (!enabled) return

        trackedObjects.add(causedBy)

        if (FacebookSdk.getAutoLogAppEventsEnabled()) {
            ExceptionAnalyzer.execute(throwable)

            val log = InstrumentData.Builder.build(throwable, InstrumentData.Type.CrashShield)
            log.save()
        }
    }

    fun isTracked(causedBy: Any?): Boolean {
        return trackedObjects.contains(causedBy)
    }

}
