package app.timeline

import androidx.lifecycle.LiveData
import app.model.TimelineHeader

/**
 * Data class equality compares the LiveData by identity, which decides whether the diff rebinds.
 */
data class TimelineHeaderUi(
    val liveData: LiveData<TimelineHeader?>,
) : TimelineListItem()
