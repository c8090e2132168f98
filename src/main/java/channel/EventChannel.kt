package channel

/** The channel a scope provider hands its events to. */
interface EventChannel
