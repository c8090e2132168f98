/*
 * Lays out the reminder-add header inside a ConstraintLayout scope owned by the caller. It clears
 * that scope, creates three references and constrains a back button and a title to the first two.
 * An action button is constrained to the third only when the screen state is a loaded reminder.
 * The back and action buttons each get a new action object wrapping the view model.
 */
package app.reminders.ui

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import comingsoon.AppFonts
import com.melmevio.android.R
import com.melmevio.android.ui.reminders.ReminderAddViewModel
import kotlin.jvm.internal.Lambda

/**
 * Draws the back button, title and an optional trailing action inside the layout held by
 * reminderFormState, the scope of the caller's ConstraintLayout.
 */
class ReminderAddSheetLambda(
    val reminderFormState: ConstraintLayoutScope,
    changed: Int,
    val onDismiss: () -> Unit,
    val screenState: ReminderAddScreenState,
    val model: ReminderAddViewModel
) {
    @Composable
    operator fun invoke() {
        // Clearing the scope drops references and constraints from the previous pass, so
        // recomposition does not pile up stale entries.
        reminderFormState.reset()
        val scope: ConstraintLayoutScope = reminderFormState
        // reset() runs on the shared state before the refs are created, so keep this order.
        val refs = scope.createRefs()
        // Destructuring takes the first three references handed out by createRefs, one for each
        // child below.
        val backRef = refs.component1()
        val titleRef = refs.component2()
        val actionRef = refs.component3()
        // A new click handler around the model is built on each composition.
        val onBackClick = ReminderAddBackAction(model)
        val modifier = Modifier
        with(scope) {
            IconButton(
                onBackClick,
                modifier.constrainAs(backRef, ReminderTitleConstraints),
                content = ReminderAddComposables.backButtonLambda,
            )
            val title = stringResource(R.string.reminder_title)
            val fontWeight = FontWeight.Medium
            val fontFamily = AppFonts.robotoFontFamily
            val color = colorResource(R.color.text_dark_2)
            val fontSize = 18.sp
            // Arguments go by position in Text's parameter order: text, modifier, color, fontSize,
            // then a null fontStyle, fontWeight and fontFamily.
            Text(
                title,
                modifier.constrainAs(titleRef, ReminderItemConstraints),
                color,
                fontSize,
                null,
                fontWeight,
                fontFamily,
            )
            // In any other state the third reference stays unused, so only the back button and the
            // title are drawn.
            if (screenState is ReminderLoaded) {
                TextButton(
                    ReminderAddCancelAction(model),
                    modifier.constrainAs(actionRef, ReminderRowConstraints),
                    content = ReminderAddComposables.deleteButtonLambda,
                )
            }
        }
    }
}
