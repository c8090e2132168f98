/*
 * Saves an edited entry's description, answers, liquid type, duration and weight under the given
 * id, with crashlytics logs around the call.
 */
package app.domain

import app.mealdetail.MealDetailLoaded

class UpdateWholeEntryContinuation(
    private val interactor: MealDetailInteractor,
    private val entryId: String,
    private val entry: MealDetailLoaded
) {
    suspend operator fun invoke() = interactor.crashlytics.log("before updateEntry").let {
        interactor.mealDetailDataSource.updateMealEntry(
            entryId,
            entry.description,
            entry.qaAnswers,
            entry.liquidType,
            entry.duration,
            entry.weight
        )
    }.also {
        // Reached only when the update does not throw.
        interactor.crashlytics.log("after updateEntry")
    }
}
