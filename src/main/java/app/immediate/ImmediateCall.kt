/*
 * Wraps a fixed EventResult as a Call; execute returns that same instance every time.
 */
package app.immediate

import app.call.Call
import app.result.EventResult

/** A call whose result is known up front. */
class ImmediateCall<T>(private val result: EventResult<T>) : Call<T> {
    override fun execute(): EventResult<T> = result
}
