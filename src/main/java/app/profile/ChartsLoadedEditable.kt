/*
 * Holds each chart with optional per-date values, plus enabled chart names.
 */
package app.profile

import app.chart.ChartData
import java.time.LocalDate

data class ChartsLoadedEditable(
    val list: List<Pair<ChartData, Map<LocalDate, Any?>?>>,
    val enabledChartsNames: List<String>?
) : ProfileBase()
