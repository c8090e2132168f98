/*
 * Saves the meal detail screen under a 6000 ms timeout, with the branch chosen by the current
 * state. A new food entry first gets a text-only image, then navigates to the date and path
 * selector with both file paths. Other new entry types are created directly and dismiss the
 * screen. A loaded entry is rewritten with the current description and navigates back. Any error,
 * including the timeout, is recorded and sent as its message, or as a generic error string when
 * there is none.
 */
package app.mealdetail

import com.melmevio.android.R
import com.melmevio.android.ui.mealdetail.MealDetailViewModel
import com.melmevio.shared.analytics.FoodAddedSource
import com.melmevio.shared.firebase.data.EntryType
import kotlinx.coroutines.withTimeout
import app.ui.DismissAction
import app.ui.IntEvent
import app.ui.NavigateBackAction
import app.ui.StringEvent

class SavePressedCoroutine(private val viewModel: MealDetailViewModel) {
    class SaveWork(private val viewModel: MealDetailViewModel) {
        suspend fun save() {
            viewModel.crashlytics.log("Viewstate is: ${viewModel.state.javaClass}")
            // The unchecked cast throws if the state is not an EntryState, and invoke then reports
            // that as an error.
            when (val viewState = viewModel.currentState as EntryState) {
                is CreateMealDetail -> {
                    // Without an entry type nothing is saved and no navigation happens.
                    val entryType = viewModel.entryType ?: return
                    when (entryType) {
                        EntryType.Food -> {
                            val path = viewModel.repository.createTextOnlyImage(viewState)
                            viewModel.sendAction(
                                MealDetailViewModel.NavigateToDateAndPathSelector(
                                    "file://${path.first}",
                                    "file://${path.second}",
                                    viewModel.description,
                                    viewState.dateTime
                                )
                            )
                        }

                        else -> {
                            viewModel.repository.createEntry(
                                entryType,
                                viewState,
                                false,
                                null,
                                null,
                                viewModel.pendingRefresh,
                                FoodAddedSource.TEXT_ONLY
                            )
                            viewModel.sendAction(DismissAction)
                        }
                    }
                }

                is MealDetailLoaded -> {
                    // Throws if no image path is set, and this is caught and reported by invoke.
                    val path = viewModel.imagePath!!
                    val updatedEntry = viewState.copy(description =  viewModel.description)
                    viewModel.repository.updateWholeEntry(path, updatedEntry)
                    viewModel.sendEvent(NavigateBackAction)
                }
            }
        }
    }

    suspend operator fun invoke() {
        try {
            // After 6000 ms withTimeout throws TimeoutCancellationException, which the catch below
            // records like any other failure.
            withTimeout(6000) {
                SaveWork(viewModel).save()
            }
        } catch (e: Throwable) {
            viewModel.crashlytics.recordException(e)
            viewModel.crashlytics.sendUnsentReports()
            // A null message falls back to the error_unexpected string resource.
            e.message?.let{ viewModel.sendEvent(StringEvent(it)) } ?: run{viewModel.sendEvent(IntEvent(R.string.error_unexpected))}
        }
    }
}
