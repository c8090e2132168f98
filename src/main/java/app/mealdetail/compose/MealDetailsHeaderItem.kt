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
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItem: LazyItemScope, composer: Composer, changed: Int) {
        // The body is skipped only when the masked changed flags equal 0x10 and the composer
        // allows skipping.
        if ((changed and 0x51 xor 0x10) != 0 || !composer.skipping) {
            // Screen width less 32dp, handed on to the row items
            val width = (composer.consume(LocalConfiguration).screenWidthDp - 32).toFloat()

            val spacing = 8.0f
            Spacer(Modifier.height(spacing.dp), composer, 6)
            // The row's scroll state is remembered across recompositions of this item.
            val listState = rememberLazyListState(0, 0, composer, 3)
            val modifier = Modifier.fillMaxWidth()
            val contentPadding = PaddingValues(horizontal = 16.dp)
            val spacedBy2 = Arrangement.spacedBy(spacing.dp)

            // MealRowContent is rebuilt only when one of these keys changes. Otherwise the
            // remembered instance is reused and LazyRow gets the same content object.
            val array2 = arrayOf(uiState, Dp(width), onTagClick, onLikeClick, onShareClick)
            composer.startReplaceableGroup(-568225417)
            var invalid = false
            for (key in array2) {
                invalid = invalid or composer.changed(key)
            }
            var rememberKey = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, as on the first composition.
            if (invalid || rememberKey == Composer.Empty) {
                rememberKey = MealRowContent(uiState, width, onTagClick, onLikeClick, onShareClick)
                composer.updateRememberedValue(rememberKey)
            }
            composer.endReplaceableGroup()
            LazyRow(
                modifier,
                listState,
                contentPadding,
                false,
                spacedBy2,
                null,
                null,
                false,
                rememberKey as Function1<LazyListScope, Unit>,
                composer,
                24966,
                0xe8
            )
            // Keyed on Unit, so the scroll to the last entry runs once when the item enters
            // composition, not on every recomposition.
            LaunchedEffect(
                Unit,
                ScrollToLastItemEffect(scope, listState, uiState),
                composer
            )
        } else {
            composer.skipToGroupEnd()
        }
    }

}
