package app.profile

/**
 * Sealed base for load states: Idle and Loading extend it.
 */
sealed class LoadState
