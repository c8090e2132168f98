package base

/**
 * A one-shot event that a view model sends to its fragment: delivered once, to the fragment observing
 * at the time, and dropped when none is.
 */
interface UiEvent
