/*
 * Handles the date picker's confirm button. It turns the picked milliseconds into a date and moves
 * two values to that date, the caller's shared Ref and the view model's dateTime, each keeping its
 * own time of day.
 */
package app.ui.listeners

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.melmevio.android.ui.capture.CapturePathAndDateFragment
import java.time.LocalDateTime
import java.time.ZoneOffset
import kotlin.jvm.internal.Ref

/**
 * The date picked for a new meal: it keeps the time already chosen and updates the screen's labels.
 */
class DateSelectionListener(
    private val selectedDate: Ref.ObjectRef<LocalDateTime>,
    private val fragment: CapturePathAndDateFragment,
) : MaterialPickerOnPositiveButtonClickListener<Long> {
    override fun onPositiveButtonClick(selection: Long) {
        // The picker gives UTC midnight of the picked day.
        val day = LocalDateTime.ofEpochSecond(selection / 1000, 0, ZoneOffset.UTC).toLocalDate()
        selectedDate.element = day.atTime(selectedDate.element.toLocalTime())
        val viewModel = fragment.viewModel
        viewModel.dateTime = day.atTime(viewModel.dateTime.toLocalTime())
        // Set on every confirm, even when the same day is picked again.
        viewModel.dateSelected = true
        (viewModel.currentState as? UriLoaded)?.let(viewModel::applyDateTime)
    }
}
