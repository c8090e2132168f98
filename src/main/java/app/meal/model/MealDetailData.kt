package app.meal.model

import app.model.FoodEntry
import app.model.QA
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.Reaction

/**
 * foodEntries pairs each FoodEntry with a String; userReaction and friendListItem may be null.
 */
data class MealDetailData(
    val title: String,
    val foodEntries: List<Pair<String, FoodEntry>>,
    val filteredQAs: List<QA>,
    val selectedQA: Map<String, Map<String, Boolean>>,
    val isOwnEntry: Boolean,
    val userReaction: Reaction?,
    val friendListItem: FriendListItem?,
    val isQAsVisible: Boolean,
    val isEditable: Boolean,
    // Comments came after the entry was last opened.
    val hasNewComments: Boolean = false
) {
    // The questions section shows when the questions may be seen and there are some.
    val showQuestions: Boolean get() = isQAsVisible && filteredQAs.isNotEmpty()

    // Only an editable (own) entry's questions can be customized.
    val canCustomize: Boolean get() = isEditable
}
