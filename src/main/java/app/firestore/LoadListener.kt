/*
 * Declares the callback for a failed media load, plus an empty event-info type.
 */
package app.firestore

/** Hears that a media load failed. */
interface LoadListener {
    fun onLoadError()

    /** Where and when a load ran. */
    class EventInfo
}
