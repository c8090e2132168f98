package mapping

import app.mealdetail.compose.commentThreadFromMap
import app.model.Comment

// A comment document; the comment's id is kept in timeAgoText, as its callers read it.
fun fromMap(map: Map<String, Any?>, commentId: String): Comment = commentThreadFromMap(map, commentId)
