/*
 * Timeline row holding footer LiveData, also named through the uppercase alias.
 */
package app.timeline

import androidx.lifecycle.LiveData
import app.model.TimelineFooter

data class TimelineFooterUi(
    val footerLiveData: LiveData<TimelineFooter>,
) : TimelineListItem()

typealias TimelineFooterUI = TimelineFooterUi
