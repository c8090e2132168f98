package sheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import commentsheet.CommentSheetState

/**
 * Positions of the comment sheet and the keyboard request.
 */
enum class CommentSheetValue {
    HalfExpanded,
    Show,
}

/** The comment sheet's state, kept across recompositions. */
@Composable
fun rememberCommentSheetState(): CommentSheetState = remember { CommentSheetState() }
