package app.profile

/**
 * Load state set while an export or friend removal runs.
 */
object Loading : LoadState()
