/*
 * Holds a timeline separator row's path state, day or week flags with their summaries, and
 * optional experiment data.
 */
package app.timeline

import androidx.lifecycle.LiveData
import app.model.Entry
import app.model.ExperimentSeparator
import com.melmevio.android.ui.timeline.PathState

data class MealSeparator(
  val type: PathState,
  val isDaySeparator: Boolean = false,
  val dailySummary: DailySummary? = null,
  val nextDaySummary: DailySummary? = null,
  val isWeekSeparator: Boolean = false,
  val weeklySummary: WeeklySummary? = null,
  val experimentLiveData: LiveData<Collection<ExperimentSeparator>>? = null,
  val entry: Entry? = null,
  val experimentId: String? = null,
) : SeparatorItem() {
  /**
   * Needs both the LiveData and the id; either alone returns false.
   */
  fun hasExperiment() = experimentLiveData != null && experimentId != null
}
