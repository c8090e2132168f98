package app.meal.model

import app.model.Entry
import com.melmevio.shared.firebase.data.Reaction
import kotlinx.coroutines.flow.Flow

/**
 * One meal entry of a user (by its document path) and what the current user did with it.
 */
interface MealDetailDataSource {
    fun getMealDetailFlow(entryDocumentPath: String): Flow<Entry>

    // The current user's reaction on the entry, null without one.
    fun getUserReaction(entryDocumentPath: String): Flow<Reaction?>

    fun touchLastOpenedDate(mealId: String)
}
