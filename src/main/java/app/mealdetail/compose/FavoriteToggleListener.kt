package app.mealdetail.compose

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

/**
 * Toggle of the thread comment's heart: shows the new value at once and hands it to the suspend
 * callback.
 */
class FavoriteToggleListener(
    private val isFavorite: MutableState<Boolean>,
    private val onToggle: Function2<Boolean, Continuation<Unit>, Any>,
    private val item: UiStateBase,
) : (Boolean) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Boolean) {
        isFavorite.value = value
        (onToggle as suspend (Boolean) -> Unit).startCoroutine(value, Continuation(EmptyCoroutineContext) {})
    }
}
