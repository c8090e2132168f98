/*
 * Constraint block that links end, top and bottom to the parent with zero margins and leaves start
 * unlinked, which places the composable at the parent's end, between top and bottom.
 */
package app.reminders.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object ReminderRowConstraints : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.end.linkTo(constrainScope.parent.end, 0.0f.dp, 0.0f.dp)
        constrainScope.top.linkTo(constrainScope.parent.top, 0.0f.dp, 0.0f.dp)
        constrainScope.bottom.linkTo(constrainScope.parent.bottom, 0.0f.dp, 0.0f.dp)
    }
}
