/*
 * Holds a shared Executor slot; a_2 runs each command later on the main thread by posting it to a
 * main-looper Handler.
 */
package co.bridato.rainbowcake.internal.livedata

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

internal object e_2 {
    @JvmField
    var a: Executor? = null

    internal class a_2 : Executor {
        private val A = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            A.post(command)
        }
    }
}
