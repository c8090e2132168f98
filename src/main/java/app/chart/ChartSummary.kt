package app.chart

/**
 * A label and its value as the profile's summary row shows them, e.g. the lifetime on-path share.
 */
data class ChartSummary(
    @JvmField val label: String,
    @JvmField val value: String,
)
