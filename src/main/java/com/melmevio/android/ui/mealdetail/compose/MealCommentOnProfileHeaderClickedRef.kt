/*
 * Posts ShowConnectionDetails for the header's friend to selectedCommentFlow, which
 * handleMealCommentEvent turns into friend-details navigation. A null friend is ignored, and the
 * flow keeps its current value.
 */
package com.melmevio.android.ui.mealdetail.compose

import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.shared.firebase.data.FriendListItem

class MealCommentOnProfileHeaderClickedRef(private val model: MealCommentViewModel) : Function1<FriendListItem?, Unit> {
    override fun invoke(p1: FriendListItem?) {
        if (p1 != null) {
            model.selectedCommentFlow.value =
                ConnectMainViewModel.ShowConnectionDetails(p1)
        }
    }
}
