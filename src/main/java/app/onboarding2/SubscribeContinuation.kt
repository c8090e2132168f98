package app.onboarding2

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class SubscribeContinuation(
    private val sheetState: ModalBottomSheetState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. The work is only showing sheetState.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        sheetState.show()
    }
}
