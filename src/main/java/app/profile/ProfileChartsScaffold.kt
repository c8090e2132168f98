/*
 * Renders the view model's detailed charts inside the app theme as a column of non-interactive
 * chart cards spaced 16 dp apart. The charts flow is collected as Compose state, so the column
 * recomposes whenever the view model publishes new charts. Each card gets date and date-range
 * formatters from the view model, plus a duration formatter chosen by the metric's ordinal.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp

import chartquery.MetricChartQuery

import com.melmevio.android.ui.profile.ProfileFragment
import com.melmevio.android.ui.profile.ProfileViewModel

import theme.AppTheme

class ProfileChartsScaffold(private val fragment: ProfileFragment) {
  @Composable
  operator fun invoke() {
    AppTheme {
      val detailed = ProfileFragment.viewModelOf(fragment).charts.collectAsState().value.detailed
      Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        for (chart in detailed) {
          // A query that is not a metric query yields a null metric, which falls to the else
          // branch.
          val metric = (chart.first.query() as? MetricChartQuery)?.metric

          // Only duration and fasting charts get a formatter for their values
          val durationFormatter =
            when (metric?.ordinal) {
              3 -> ProfileFragment.viewModelOf(fragment)::formatFasting
              2 -> ProfileFragment.viewModelOf(fragment)::formatDuration
              else -> null
            }

          ChartCard(
            chart = chart,
            interactive = false,
            dateFormatter = ProfileFragment.viewModelOf(fragment)::formatSelectedDate,
            dateRangeFormatter = (fragment.viewModel as ProfileViewModel)::formatSelectedDateRange,
            durationFormatter = durationFormatter
          )
        }
      }
    }
  }
}
