/*
 * Saves the given names as the enabled charts for the view model's chart type, running the
 * repository call on the provider's dispatcher.
 */
package app.profile

import com.melmevio.android.ui.profile.ChartSelectorViewModel

import dispatchers.DispatcherProvider

import kotlinx.coroutines.withContext

internal suspend fun saveEnabledCharts(vm: ChartSelectorViewModel, chartNames: List<String>) {
  val fetcher = vm.chartRepository
  val type = vm.args.chartType
  withContext(DispatcherProvider.dispatcher) {
    fetcher.saveEnabledChartNames(type, chartNames)
  }
}
