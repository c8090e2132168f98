package bl

/**
 * Delegates straight to goalDataSource, so any failure from load reaches the caller.
 */
suspend fun GoalSelectorInteractor.loadItems() = goalDataSource.load()
