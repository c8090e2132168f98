/*
 * When invoked with a non-null entry, sends ShowTorleVan with navigation arguments built from the
 * entry's day start, day end and entry date. A null entry sends nothing.
 */
package app.timeline

import com.melmevio.android.ui.torlevan.TorleVanNavArgs
import com.melmevio.android.ui.timeline.TimelineViewModel
import app.model.Entry

class TorleVanClickHandler(
    private val entry: Entry?,
    private val viewModel: TimelineViewModel
) {
    suspend operator fun invoke() {
        entry?.let {
            viewModel.sendEvent(ShowTorleVan(
                with(it.dayBounds) {
                    TorleVanNavArgs(dayStart, dayEnd, it.entryDate)
                }
            ))
        }
    }
}
