package app.engine

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random as c_2

/**
 * Open so subclasses can override b to return a different c_2.
 */
open class DefaultEngineFactory {
    open fun b(): c_2 = ThreadLocalEngine()
}

/** Random numbers from the calling thread's own generator. */
private class ThreadLocalEngine : c_2() {
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)
}
