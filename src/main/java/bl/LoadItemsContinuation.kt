package bl

/**
 * Delegates straight to goalDataSource, so any failure from fetchItems reaches the caller.
 */
suspend fun GoalSelectorInteractor.loadItems() = goalDataSource.fetchItems()
