/*
 * Sealed root of the timeline list item hierarchy.
 */
package app.timeline

sealed class TimelineListItem {
}
