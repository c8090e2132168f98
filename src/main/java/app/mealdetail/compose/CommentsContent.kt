package app.mealdetail.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The comment input's text.
 */
object CommentsContent {
    fun getStateText(state: MutableState<String>): String = state.value
}

/**
 * The message input's text.
 */
object MealCommentScaffoldContent {
    fun stringValueOf(state: MutableState<String>): String = state.value
}

/** Scrolls the comment list to its latest comment once a comment is sent. */
@Suppress("UNUSED_PARAMETER")
fun CoroutineLiteral(listState: LazyListState, completion: Continuation<Unit>?): suspend CoroutineScope.() -> Unit = {
    scrollToLatestComment(listState)
}
