/*
 * Runs one request synchronously when execute() is called and returns its outcome wrapped in an
 * EventResult.
 */
package app.call

/** A request to the messaging service; [execute] runs it and gives its result. */
interface Call<T> {
    fun execute(): app.result.EventResult<T>
}
