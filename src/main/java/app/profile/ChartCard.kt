/*
 * Draws a card with a chart's title, the first date of its range and one bar per date, with
 * heights scaled against the largest value. Dates are sorted first. Each value becomes a height
 * through barAmount and text through valueText. Tapping a bar in an interactive card selects it,
 * colors it and shows its date and value below the bars.
 */
package app.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.ChartData
import app.ui.theme.AppColors
import java.time.Duration
import java.time.LocalDate

/**
 * One chart: its title, the date range it covers and a bar per day. An interactive card shows
 * the value and date of the tapped bar; durations are shown through durationFormatter when one is
 * given.
 */
@Composable
fun ChartCard(
    chart: Pair<ChartData, Map<LocalDate, Any?>?>,
    interactive: Boolean,
    dateFormatter: (LocalDate) -> String,
    dateRangeFormatter: (LocalDate) -> String,
    durationFormatter: ((Duration) -> String)? = null,
) {
    // toSortedMap orders the dates ascending, so bars run oldest to newest; a null map gives no
    // bars.
    val values = chart.second.orEmpty().toSortedMap()
    val amounts = values.values.map { barAmount(it) }
    // The divisor is the largest amount, or 1 when there are no amounts or none is positive, so
    // division by zero cannot happen. For example, amounts 30, 60 and 0 give bars of 48, 96 and 0
    // dp.
    val max = amounts.maxOrNull()?.takeIf { it > 0f } ?: 1f
    // Selection starts on the latest date and resets when chart changes. With no dates it is null,
    // and no value line is shown.
    val selectedDate = remember(chart) { mutableStateOf(values.keys.lastOrNull()) }
    Card(Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp)) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(chart.first.title, color = AppColors.secondary, style = MaterialTheme.typography.titleMedium)
            // The range text is formatted from the earliest date only.
            values.keys.firstOrNull()?.let {
                Text(dateRangeFormatter(it), color = AppColors.primary, style = MaterialTheme.typography.bodySmall)
            }
            Row(
                Modifier.fillMaxWidth().height(96.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Bottom,
            ) {
                // amounts was built in the same key order, so index lines each bar up with its
                // value.
                values.keys.forEachIndexed { index, date ->
                    val selected = date == selectedDate.value
                    Box(
                        Modifier
                            .width(16.dp)
                            .height((96 * amounts[index] / max).dp)
                            .background(if (selected) AppColors.error else AppColors.primary, RoundedCornerShape(4.dp))
                            .then(if (interactive) Modifier.clickable { selectedDate.value = date } else Modifier)
                    )
                }
            }
            if (interactive) {
                selectedDate.value?.let { date ->
                    Text(
                        dateFormatter(date) + "  " + valueText(values[date], durationFormatter),
                        color = AppColors.secondary,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * Height of a day's bar: a number as it is, a duration in minutes, a value with its label (Pair)
 * by the value, shares or stacked parts (Map, Array of Triple) by their sum, anything else nothing.
 */
private fun barAmount(value: Any?): Float = when (value) {
    is Number -> value.toFloat()
    is Duration -> value.toMinutes().toFloat()
    is Pair<*, *> -> barAmount(value.first)
    is Map<*, *> -> value.values.sumOf { barAmount(it).toDouble() }.toFloat()
    is Array<*> -> value.sumOf { barAmount((it as? Triple<*, *, *>)?.second).toDouble() }.toFloat()
    else -> 0f
}

/**
 * Text for the selected day: a duration through durationFormatter or as minutes, a pair by its
 * label or else its value, and shares and stacked parts as name and amount joined by commas.
 */
private fun valueText(value: Any?, durationFormatter: ((Duration) -> String)?): String = when (value) {
    is Duration -> durationFormatter?.invoke(value) ?: value.toMinutes().toString()
    // A date with a null value shows nothing after the date.
    null -> ""
    is Pair<*, *> -> value.second?.toString() ?: value.first.toString()
    is Map<*, *> -> value.entries.joinToString { "${it.key} ${it.value}" }
    is Array<*> -> value.joinToString { (it as? Triple<*, *, *>)?.let { part -> "${part.first} ${part.second}" } ?: "" }
    else -> value.toString()
}
