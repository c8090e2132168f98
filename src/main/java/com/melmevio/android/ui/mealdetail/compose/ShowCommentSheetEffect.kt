/*
 * Opens a comment sheet to half-expanded and then asks for the keyboard. Both happen once for each
 * sheet state passed in.
 */
package com.melmevio.android.ui.mealdetail.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import commentsheet.CommentSheetState
import sheet.CommentSheetValue

/**
 * Applies the initial comment sheet settings when [commentSheetState] enters composition.
 */
@Composable
fun ShowCommentSheetEffect(
    commentSheetState: CommentSheetState
) {
    // Keyed on the state object, so recomposition does not reapply these settings unless a
    // different instance arrives.
    LaunchedEffect(commentSheetState) {
        commentSheetState.animateTo(CommentSheetValue.HalfExpanded, true)
        // Runs only after animateTo returns.
        commentSheetState.setKeyboardRequest(CommentSheetValue.Show, true)
    }
}
