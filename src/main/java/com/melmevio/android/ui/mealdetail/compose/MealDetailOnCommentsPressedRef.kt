/*
 * Posts a ShowMealCommentsKey to pendingDialog, built from the screen arguments' userId and
 * entryDocumentPath. Nothing is launched here.
 */
package com.melmevio.android.ui.mealdetail.compose

import app.ui.ShowMealCommentsKey

class MealDetailOnCommentsPressedRef(private val model: MealDetailViewModel) : Function0<Unit> {
    override fun invoke() {
        model.pendingDialog.value =
            ShowMealCommentsKey(
                model.args.userId,
                model.args.entryDocumentPath
            )
    }
}
