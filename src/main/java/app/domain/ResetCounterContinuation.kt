package app.domain

import app.preferences.PreferenceEditor

class ResetCounterContinuation(
    private val interactor: UserInteractor
) {
    /**
     * Writes 0 under the meal detail view counter key.
     */
    suspend operator fun invoke(editor: PreferenceEditor) = editor.putInt(
        interactor.mealDetailViewCounterKey,
        0
    )
}
