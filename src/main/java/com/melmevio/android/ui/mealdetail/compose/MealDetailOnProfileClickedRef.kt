/*
 * Posts ShowConnectionDetails for the tapped friend to pendingDialog. A null friend is dropped, so
 * pendingDialog keeps whatever value it already had.
 */
package com.melmevio.android.ui.mealdetail.compose

import com.melmevio.android.ui.connect.ConnectMainViewModel
import com.melmevio.shared.firebase.data.FriendListItem

class MealDetailOnProfileClickedRef(private val model: MealDetailViewModel) : Function1<FriendListItem?, Unit> {
    override fun invoke(p1: FriendListItem?) {
        if (p1 != null) {
            model.pendingDialog.value =
                ConnectMainViewModel.ShowConnectionDetails(p1)
        }
    }
}
