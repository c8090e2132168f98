/*
 * Separator list item with a path state and optional experiment data.
 */
package app.timeline

import androidx.lifecycle.LiveData
import com.melmevio.android.ui.timeline.PathState
import app.model.ExperimentSeparator

data class SimpleMealSeparator(
    val type: PathState,
    val experimentLiveData: LiveData<Collection<ExperimentSeparator>>? = null,
    val experimentId: String? = null
) : SeparatorItem() {
    /**
     * True only when both the experiment live data and the experiment id are set.
     */
    fun hasExperiment(): Boolean {
        return experimentLiveData != null && experimentId != null
    }
}
