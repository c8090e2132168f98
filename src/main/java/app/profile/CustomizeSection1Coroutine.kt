/*
 * Asks the profile view model to open the chart selector for the last-week query type.
 */
package app.profile

import com.melmevio.android.ui.profile.ProfileViewModel
import com.melmevio.shared.data.profile.ChartQueryType

internal class CustomizeSection1Coroutine(
    private val viewModel: ProfileViewModel,
) {

    suspend operator fun invoke() {
        viewModel.sendEvent(ProfileViewModel.ShowChartSelector(ChartQueryType.LASTWEEK))
    }
}
