/*
 * Builds a callback passing the pair's entry, not its key, to onImageSelect.
 */
package app.mealdetail.compose

import app.model.FoodEntry

private fun ImageSelectHandler(
  onImageSelect: (FoodEntry) -> Unit,
  optionItem: Pair<String, FoodEntry>,
): () -> Unit = { onImageSelect(optionItem.second) }
