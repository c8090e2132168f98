/*
 * Applies each description edit in order: the text goes to the view model, then into a validated
 * copy of the entry when a CreateMealDetail is current, and last into the Compose state the text
 * field reads.
 */
package app.mealdetail

import androidx.compose.runtime.MutableState

class DescriptionChangeHandler(
    private val fragment: DetailFragment,
    private val descriptionState: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        val viewModel = fragment.viewModelOf()
        viewModel.setDescription(it)
        // An entry still being created carries the typed description as well
        (viewModel.currentState() as? CreateMealDetail)?.let { createEntry ->
            val entry = createEntry.copy(description = it)
            viewModel.validateEntry(entry)
            viewModel.update(entry)
        }
        descriptionState.value = it
    }
}
