/*
 * Draws the meal header as an 8dp spacer followed by a horizontal LazyRow of food entries whose
 * items come from a remembered MealRowContent. When the item enters composition, a LaunchedEffect
 * runs ScrollToLastItemEffect to animate the row to its last entry. The uiState must be a
 * MealDetailLoadedState, because both the row content and the scroll effect cast it to that type.
 */
package app.mealdetail.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.model.FoodEntry
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope

class MealDetailsHeaderItem(
    val uiState: NavButtonHolder,
    val onTagClick: Function1<FoodEntry, Unit>,
    val onLikeClick: Function1<FoodEntry, Unit>,
    val onShareClick: Function1<FoodEntry, Unit>,
    val scope: CoroutineScope
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        // Screen width less 32dp, handed on to the row items
        val width = (LocalConfiguration.current.screenWidthDp - 32).toFloat()

        // The same 8dp is used for the spacer height and for the gaps between row items.
        val spacing = 8.0f
        Spacer(Modifier.height(spacing.dp))
        val listState = rememberLazyListState()
        val modifier = Modifier.fillMaxWidth()
        // 16dp on each side adds up to the 32dp taken off the screen width above.
        val contentPadding = PaddingValues(horizontal = 16.dp)
        val spacedBy2 = Arrangement.spacedBy(spacing.dp)

        val array2 = arrayOf(uiState, Dp(width), onTagClick, onLikeClick, onShareClick)
        // Keyed on all five inputs, with the width wrapped in Dp, so MealRowContent is rebuilt
        // only when one of them changes; the width is passed in as its itemSpacing.
        val rowContent = remember(*array2) {
            MealRowContent(uiState, width, onTagClick, onLikeClick, onShareClick)
        }
        LazyRow(
            modifier,
            listState,
            contentPadding,
            false,
            spacedBy2,
            content = rowContent,
        )
        // Keyed on Unit, the effect runs once per entry into composition and is not restarted on
        // recomposition. The scroll is launched into the stored scope, so it follows that scope's
        // lifetime.
        LaunchedEffect(
            Unit,
            ScrollToLastItemEffect(scope, listState, uiState),
        )
    }

}
