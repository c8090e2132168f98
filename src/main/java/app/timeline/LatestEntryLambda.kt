/*
 * Reads the latest entry for an id from the interactor's entry repository.
 */
package app.timeline

internal fun getLatestEntry(interactor: TimelineInteractor, foodEntryId: String) = interactor.timelineDataSource.findLatestEntry(foodEntryId, null)
