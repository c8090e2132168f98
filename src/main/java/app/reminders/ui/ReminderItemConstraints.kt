/*
 * ConstraintLayout constraint block that links start, end, top and bottom to the matching parent
 * edges, each with zero margin and zero gone-margin.
 */
package app.reminders.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ReminderItemConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        // Linking both start and end, and then both top and bottom, constrains the composable
        // between the parent's edges on each axis rather than against one side.
        constrainScope.start.linkTo(constrainScope.parent.start, 0.0f.dp, 0.0f.dp)
        constrainScope.end.linkTo(constrainScope.parent.end, 0.0f.dp, 0.0f.dp)
        constrainScope.top.linkTo(constrainScope.parent.top, 0.0f.dp, 0.0f.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 0.0f.dp, 0.0f.dp)
    }
}
