package com.melmevio.android.ui.timeline

import com.google.firebase.firestore.DocumentSnapshot
import app.di2.EntryUtils
import app.timeline.Meal

/**
 * Maps a timeline document into a [Meal], loading its images when a food has no image URL.
 */
class PagerItemMapper (
    private val viewModel: TimelineViewModel
) {
    suspend fun map(item: DocumentSnapshot): Meal {
        // Throws if the snapshot has no data, for example when the document does not exist.
        val entry = EntryUtils.parseEntry(
            data = item.data!!,
            entryID = item.id,
            path = item.reference.path
        )
        return Meal(entry).let { meal ->
            if (meal.entry.foods.any { it.urlLarge.isNullOrBlank() && it.urlSmall.isNullOrBlank() }) {
                viewModel.configProvider.findLocalPhotoForMeal(meal)
            } else {
                meal
            }
        }
    }
}
