package app.mealdetail.compose

import com.melmevio.android.ui.mealdetail.compose.MealDetailViewModel
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDateTime
import kotlin.coroutines.Continuation

/**
 * The time picker's confirm on the meal detail screen: stores the picked date and time on the
 * loaded meal. Before the meal has loaded nothing is written.
 */
class UpdateDateTimeAction(
    private val viewModel: MealDetailViewModel,
    private val dateTime: LocalDateTime,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState as? MealDetailLoadedState ?: return
        viewModel.entryRepository.updateDateAndTime(state.mealEntry.documentPath, dateTime)
        viewModel.pendingDialog.value = com.melmevio.android.ui.mealdetail.MealDetailViewModel.ClearImage
    }
}
