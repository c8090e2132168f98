package app.mealdetail.compose

/**
 * Turns an index into the key that keyFn gives for the item at that index.
 */
private fun <T> ItemKeyMapper(keyFn: (T) -> Any, items: List<T>): (Int) -> Any {
    return { index -> keyFn(items[index]) }
}
