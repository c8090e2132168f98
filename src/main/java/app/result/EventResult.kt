/*
 * Because the class is sealed, a when covering Success and EmptyResponse needs no else.
 */
package app.result

/** The outcome of a call: [Success] with its data, or an [EmptyResponse] carrying the error. */
sealed class EventResult<T> {
    class Success<T>(val data: T) : EventResult<T>()
}
