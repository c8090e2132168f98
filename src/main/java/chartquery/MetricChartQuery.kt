package chartquery

import com.melmevio.shared.data.profile.ProgressMetric

/**
 * A chart of one progress metric per day.
 */
data class MetricChartQuery(val metric: ProgressMetric) : ChartQuery
