package app.mealdetail.compose

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Constraints of the thread's comment row: the comment text on the left, an empty line box and
// the heart on the right.

/** The comment text fills the row up to the heart. */
class CommentTextConstraints(private val heart: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(parent.top)
        start.linkTo(parent.start)
        end.linkTo(heart.start)
        width = Dimension.fillToConstraints
    }
}

/** The empty line box sits at the right, level with the first line of the text. */
class EmptyTextConstraints(private val text: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(text.top)
        end.linkTo(parent.end)
    }
}

/** The heart is centred on the empty line box. */
class FavoriteIconConstraints(private val line: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = with(scope) {
        top.linkTo(line.top)
        bottom.linkTo(line.bottom)
        end.linkTo(parent.end)
    }
}
