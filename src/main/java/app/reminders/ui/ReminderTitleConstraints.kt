/*
 * Constraint block that links only the start edge to the parent's start with zero margins, leaving
 * the other edges unlinked.
 */
package app.reminders.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ReminderTitleConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start, 0.0f.dp, 0.0f.dp)
    }
}
