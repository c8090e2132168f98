package app.timeline

/**
 * Timeline state shown when there are no entries.
 */
internal data class Empty(val name: String) : TimelineState
