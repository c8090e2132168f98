/*
 * Renders the note section of a loaded meal entry as a lazy list item: a title, then either an
 * editable outlined text field or read-only text. The header state must be a
 * MealDetailLoadedState, and each cast fails on any other type. In the editable branch, typed text
 * lives in a remembered state and is reported through onNoteChanged. Focus and layout callbacks
 * share remembered focus and editability flags, along with the coroutine scope, comment count and
 * list state.
 */
package app.mealdetail.compose

import comingsoon.AppFonts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.insets.WindowInsets
import com.melmevio.android.R
import app.ui.theme.AppColors
import kotlinx.coroutines.CoroutineScope

/**
 * Holds what the note item needs from the enclosing screen. invoke reads mealHeader again on every
 * composition, so a new loaded state is picked up, except for the note text that has already been
 * remembered.
 */
internal class MealCommentContent(
    private val mealHeader: NavButtonHolder,
    private val keyboard: SoftwareKeyboardController?,
    private val onNoteChanged: (String) -> Unit,
    changed: Int,
    private val actions: WindowInsets.Type,
    private val scope: CoroutineScope,
    private val commentCount: MutableState<Int>,
    private val listState: LazyListState,
) {

    /**
     * Each composition re-evaluates which branch to show, so switching between editable and
     * read-only follows the current loaded state.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Padding is applied horizontally first, then on top only, which gives 16 dp on each side
        // and a 24 dp gap above the title.
        val modifier = Modifier.padding(horizontal = 16.dp).padding(top = 24.dp)
        Column(modifier = modifier) {
            Text(
                text = stringResource(R.string.note),
                color = AppColors.secondary,
                style = MaterialTheme.typography.titleMedium,
            )
            // Keyless remember keeps the typed text across recompositions. Later changes to
            // mealEntry.description do not reset the field.
            val noteState = remember {
                // This cast runs only in the first composition, when the remember block executes.
                // Later compositions depend on the cast on the next line.
                mutableStateOf((mealHeader as MealDetailLoadedState).mealEntry.description)
            }
            // This cast runs on every composition. A state of any other NavButtonHolder subtype
            // throws ClassCastException here.
            val holder = mealHeader as MealDetailLoadedState
            // Editable note field when the entry allows editing, read-only text otherwise.
            when {
                // Both flags must be true. An own entry that is not editable, or an editable entry
                // that is not the user's own, falls through to the read-only branch.
                holder.mealData.isOwnEntry && holder.mealData.isEditable -> {
                    // These flags survive recomposition and are passed to both the focus handler
                    // and the positioning callback, so both work on the same state objects.
                    val isFocused = remember { mutableStateOf(false) }
                    val isEditable = remember { mutableStateOf(true) }
                    // The field shows noteState.value, so it reflects typing only through the
                    // onValueChange handler below, which receives noteState. The onDone handler is
                    // rebuilt only when the keyboard controller changes, and that controller may
                    // be null.
                    OutlinedTextField(
                        value = noteState.value,
                        modifier = Modifier
                            .fillMaxWidth()
                            .onFocusChanged(InteractionHandler(isFocused, isEditable))
                            .onGloballyPositioned(
                                VisibilityTrackingLambda(
                                    isFocused,
                                    actions,
                                    isEditable,
                                    scope,
                                    commentCount,
                                    listState,
                                )
                            ),
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            textColor = AppColors.secondary,
                            disabledTextColor = AppColors.secondary,
                            backgroundColor = Color.White,
                            cursorColor = AppColors.secondary,
                            focusedBorderColor = colorResource(R.color.text_hint),
                            unfocusedBorderColor = colorResource(R.color.text_hint),
                            placeholderColor = colorResource(R.color.text_hint),
                            disabledPlaceholderColor = colorResource(R.color.text_hint),
                        ),
                        textStyle = LocalTextStyle.current.copy(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Light,
                            fontFamily = AppFonts.robotoFontFamily,
                        ),
                        placeholder = MealDetailComposables2.yourAnswerLabelLambda,
                        trailingIcon = MealDetailComposables2.editIconLambda,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Sentences,
                            autoCorrect = true,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        keyboardActions = KeyboardActions(
                            onDone = remember(keyboard) { ClearKeyboardAction(keyboard) },
                        ),
                        singleLine = false,
                        onValueChange = remember(noteState, onNoteChanged) {
                            // Keyed on noteState and onNoteChanged, so the same handler instance
                            // is reused until either changes, for example when the parent passes a
                            // new callback.
                            TextChangedAction(onNoteChanged, noteState)
                        },
                    )
                }
                else -> {
                    // Reads the current description instead of noteState, so this branch always
                    // shows the latest value from the loaded state.
                    val note = holder.mealEntry.description
                    // An empty description shows the not_added string instead. For example, ""
                    // displays that placeholder, while " " or "Oatmeal" is shown as is.
                    Text(
                        text = note.takeIf { it.isNotEmpty() } ?: stringResource(R.string.not_added),
                        color = AppColors.secondary,
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
