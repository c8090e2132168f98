package app.mealdetail.compose

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.QA
import app.ui.theme.AppColors
import kotlin.jvm.internal.Lambda

class ReactionItemsContent(
    val items: List<QA>,
    val uiState: NavButtonHolder,
    val onReactionToggle: Function5<Any?, Any?, Any?, Any?, Any?, Unit>
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItem: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        val changed2: Int

        // If the caller left lazyItem's stability unknown, it is compared here: 4 marks it
        // changed, 2 unchanged.
        if ((changed and 0xe) == 0) {
            changed2 = (if (composer.changed(lazyItem)) 4 else 2) or changed
        } else {
            changed2 = changed
        }
        // The same check for index in bits 0x70: 32 marks it changed, 16 unchanged.
        val imageModifier =
            if ((changed and 0x70) == 0) changed2 or (if (composer.changed(index)) 32 else 16) else changed2
        // A masked value of 146 means both parameters are unchanged. Skipping also needs the
        // composer's permission.
        if ((imageModifier and 0x2db) != 146 || !composer.skipping) {
            // index must lie within items, or the lookup throws.
            val qa = items[index]
            val mealData = (uiState as MealDetailLoadedState).mealData
            // When QAs are hidden this item emits nothing.
            if (mealData.isQAsVisible) {
                // This is null when no reactions are stored for this QA's id.
                val reactionsState: Map<String, Boolean>? = mealData.selectedQA[qa.id]
                val elements = qa.elements
                // True when every element is emoji-only, also when there are none
                val onlyEmoji = elements.all { it.isOnlyEmoji }

                // The 8dp value sets the vertical padding, the border width and the corner radius
                // together.
                val targetValue = 8.0f
                val modifier2 = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = targetValue.dp)
                val border = BorderStroke(targetValue.dp, AppColors.tertiary)
                Card(
                    modifier2,
                    RoundedCornerShape(targetValue.dp),
                    0L,
                    0L,
                    border,
                    0.0f,
                    composableLambda(
                        composer,
                        -819862722,
                        true,
                        ReactionItemsContentInner(
                            qa,
                            uiState,
                            onlyEmoji,
                            reactionsState,
                            onReactionToggle
                        )
                    ),
                    composer,
                    1597446,
                    44
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
