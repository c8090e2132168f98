/*
 * Renders the view model's weekly charts inside the app theme as a column of non-interactive chart
 * cards spaced 16 dp apart. The charts flow is collected as state, so the column recomposes on new
 * values. Unlike the detailed list, no duration formatter is passed, so ChartCard's default for
 * that parameter applies.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.unit.dp

import com.melmevio.android.ui.profile.ProfileFragment
import com.melmevio.android.ui.profile.ProfileViewModel

import theme.AppTheme

class ProfileScaffoldContent(
  private val fragment: ProfileFragment
) {
    @Composable
    operator fun invoke() {
      AppTheme {
        val weekly = ProfileFragment.viewModelOf(fragment).charts.collectAsState().value.weekly
        Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
          for (chart in weekly) {
            ChartCard(
              chart = chart,
              interactive = false,
              dateFormatter = ProfileFragment.viewModelOf(fragment)::formatSelectedDate,
              dateRangeFormatter = (fragment.viewModel as ProfileViewModel)::formatSelectedDateRange
            )
          }
        }
      }
    }
  }
