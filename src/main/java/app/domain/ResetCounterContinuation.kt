/*
 * Writes 0 under the meal-detail view counter key in the editor it is given.
 */
package app.domain

import androidx.datastore.preferences.core.MutablePreferences

class ResetCounterContinuation(
    private val interactor: UserInteractor
) {
    suspend operator fun invoke(editor: MutablePreferences) = editor.set(
        interactor.mealDetailViewCounterKey,
        0
    )
}
