/*
 * Builds a callback passing the pair's entry, not its key, to onImageDelete.
 */
package app.mealdetail.compose

import app.model.FoodEntry

private fun ImageDeleteHandler(
  onImageDelete: (FoodEntry) -> Unit,
  deleteItem: Pair<String, FoodEntry>,
): () -> Unit = { onImageDelete(deleteItem.second) }
