package app.timeline

/**
 * View state of the timeline screen: Loading or Empty.
 */
interface TimelineState
