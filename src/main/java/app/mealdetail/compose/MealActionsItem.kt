/*
 * Lazy-list item that draws a header row for the meal's questions section when the loaded meal
 * data asks for it. The row has a title on the left and, if customizing is allowed, a customize
 * button pushed to the far end. The state is cast to MealDetailLoadedState on each check, so any
 * other NavButtonHolder throws ClassCastException. onCustomize is handed straight to the button as
 * its click action.
 */
package app.mealdetail.compose

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import buttons.AppButtons
import com.melmevio.android.R
import kotlin.jvm.internal.Lambda
import app.ui.theme.AppColors

class MealActionsItem(
    val state: NavButtonHolder,
    val onCustomize: () -> Unit,
    val changedFlags: Int
) {

    @Composable
    operator fun invoke(item: LazyItemScope) {
        // When showQuestions is false, nothing is emitted, so the item takes no space in the list.
        if ((state as MealDetailLoadedState).mealData.showQuestions) {
            val modifier = Modifier
            val padding16 = 16f
            // This gives 16 dp on the left and bottom and 24 dp on top. There is no end padding,
            // so the button sits at the row's edge apart from its own 6 dp horizontal padding.
            val modifier1 = modifier.padding(start = padding16.dp).padding(top = 24.dp, bottom = padding16.dp)
            val alignment = Alignment.CenterVertically
            // Centers the title and button vertically against each other within the row.
            Row(modifier1, verticalAlignment = alignment) {
                // Left-aligned text
                Text(
                    stringResource(R.string.q_amp_as),
                    modifier,
                    AppColors.headerText,
                    TextUnit.Unspecified,
                    null,
                    null,
                    null,
                    TextUnit.Unspecified,
                    null,
                    null,
                    TextUnit.Unspecified,
                    TextOverflow.Clip,
                    true,
                    Int.MAX_VALUE,
                    1,
                    null,
                    style = MaterialTheme.typography.titleMedium,
                )

                // Flexible spacer pushing the button to the end of the row
                Spacer(modifier.weight(1.0f))

                // Right-aligned button
                if ((state as MealDetailLoadedState).mealData.canCustomize) {
                    // When canCustomize is false the button is skipped, and the weighted spacer
                    // still takes the remaining width, leaving the title alone on the left.
                    AppButtons.AppButton(
                        stringResource(R.string.label_customize),
                        onCustomize,
                        modifier.padding(horizontal = 6.dp),
                    )
                }
            }
        }
    }
}
