package app.profile

/**
 * Load state with no operation in progress.
 */
object Idle : LoadState()
