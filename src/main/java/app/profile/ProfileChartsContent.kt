/*
 * Composable list that shows each loaded chart as a non-interactive card beside a checkbox, so the
 * user can choose which charts stay enabled. The checkboxes read and write the caller's
 * MutableState. The chosen names therefore live outside this composable, and each change
 * recomposes the list. The duration and fasting formatters are passed on according to the chart's
 * metric.
 */
package app.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import chartquery.MetricChartQuery
import java.time.Duration
import java.time.LocalDate

object ProfileChartsContent {

    /**
     * Every chart of the loaded state with a checkbox; the checked names are kept in enabledCharts.
     * With no saved selection (null) every chart counts as enabled.
     */
    @Composable
    fun ChartSelectionList(
        state: ChartsLoadedEditable,
        dateFormatter: (LocalDate) -> String,
        dateRangeFormatter: (LocalDate) -> String,
        durationFormatter: (Duration) -> String,
        fastingFormatter: (Duration) -> String,
        enabledCharts: MutableState<List<String>?>,
    ) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // Labels serve as the keys, so charts that share a label also share one checked state.
            for (chart in state.list) {
                val name = chart.first.chart.label
                // While enabledCharts is still null, the first change starts from all. With labels
                // A, B and C, unchecking B stores [A, C], and checking B again gives [A, C, B].
                val all = state.list.map { it.first.chart.label }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(
                        checked = enabledCharts.value?.contains(name) ?: true,
                        onCheckedChange = { checked ->
                            val current = enabledCharts.value ?: all
                            enabledCharts.value = if (checked) current + name else current - name
                        },
                    )
                    ChartCard(
                        chart = chart,
                        interactive = false,
                        dateFormatter = dateFormatter,
                        dateRangeFormatter = dateRangeFormatter,
                        // As on the profile, only duration and fasting charts format their values.
                        durationFormatter = when ((chart.first.query() as? MetricChartQuery)?.metric?.ordinal) {
                            3 -> fastingFormatter
                            2 -> durationFormatter
                            else -> null
                        },
                    )
                }
            }
        }
    }
}
