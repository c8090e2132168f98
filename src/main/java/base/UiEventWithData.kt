package base

/**
 * A queued event: sent while no fragment observes, it waits and is delivered, in order, once one does.
 */
interface UiEventWithData : UiEvent
