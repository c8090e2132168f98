package domain

import com.melmevio.shared.firebase.data.ActivitySubType
import com.melmevio.shared.firebase.data.UserMeasurementSystem
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.model.Entry
import app.model.UserSettings

internal class ProfileInteractor(
    private val chartFormatter: ChartDurationFormatter,
) {
    private class MeasurementSystemFlow(
        private val delegate: Flow<UserSettings>
    ) : Flow<UserMeasurementSystem> {
        override suspend fun collect(collector: FlowCollector<UserMeasurementSystem>) {
            delegate.collect { value ->
                collector.emit(value.measurementSystem.calculateMetricsSystem())
            }
        }
    }

    private class LiquidDailyTotalsFlow(
        private val delegate: Flow<List<Entry>>
    ) : Flow<Map<LocalDate, Double>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Double>>) {
            delegate.collect(LiquidDailyTotalsCollector(collector))
        }

        private class LiquidDailyTotalsCollector(
            private val collector: FlowCollector<Map<LocalDate, Double>>
        ) : FlowCollector<List<Entry>> {
            override suspend fun emit(value: List<Entry>) {
                // An entry with a null quantity adds 0.0, so a date whose quantities are all null
                // still appears with a 0.0 total.
                val newValue = value.groupBy { it.entryDate }.mapValues { (_, entries) ->
                    entries.fold(0.0) { acc, entry -> acc + (entry.quantity ?: 0.0) }
                }
                collector.emit(newValue)
            }
        }
    }

    private class LiquidPaddedWeekFlow(
        private val delegate: Flow<Map<LocalDate, Double>>
    ) : Flow<Map<LocalDate, Double>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Double>>) {
            delegate.collect(LiquidPaddedWeekCollector(collector))
        }

        private class LiquidPaddedWeekCollector(
            private val collector: FlowCollector<Map<LocalDate, Double>>
        ) : FlowCollector<Map<LocalDate, Double>> {
            override suspend fun emit(value: Map<LocalDate, Double>) {
                // Fills the missing days of the last eight with zero totals
                value.takeIf {
                    // Padding applies only when fewer than seven dates are present. With seven or
                    // more, the map passes through unchanged even if some of the last eight days
                    // are absent.
                    it.size < 7
                }?.let {
                    // The window is anchored to the system clock and default zone at each
                    // emission, so a value re-emitted after midnight pads a different range.
                    var current = LocalDate.now()
                    // This yields today and the seven days before it, newest first. If today is
                    // the 10th, the dates run from the 10th down to the 3rd.
                    List(8) {
                        current.also {
                            current = current.minusDays(1)
                        }
                    }.sortedBy { it }.toMutableList().apply {
                        // Dropping dates that already have totals keeps real values from being
                        // overwritten by the zero entries in the `+` below.
                        removeAll { it in value.keys }
                    }.map {
                        it to 0.0
                    }.also {
                        // Real entries keep their place in the map and the padded days follow in
                        // ascending order, so the result is not fully sorted by date.
                        collector.emit(value + it)
                    }
                } ?: collector.emit(value)
            }
        }
    }

    private class MovementDurationFlow(
        private val delegate: Flow<List<Entry>>,
        private val profileInteractor: ProfileInteractor,
    ) : Flow<Map<LocalDate, Pair<Int, String>>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>) {
            delegate.collect(MovementDurationCollector(collector, profileInteractor))
        }

        private class MovementDurationCollector(
            private val collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>,
            private val profileInteractor: ProfileInteractor,
        ) : FlowCollector<List<Entry>> {
            override suspend fun emit(value: List<Entry>) {
                collector.emit(
                    value.groupBy { it.entryDate }.mapValues { (_, list) ->
                        list.fold(0L) { acc, entry -> acc + (entry.duration?.seconds ?: 0L) }
                    }.mapValues { (_, seconds) ->
                        val totalMinutes = Duration.ofSeconds(seconds).toMinutes().toInt()
                        // The label is built from the raw seconds, while the minutes count
                        // truncates. For example, 90 seconds gives 1 minute.
                        val text = profileInteractor.chartFormatter.format(seconds)

                        totalMinutes to text
                    }
                )
            }
        }
    }

    private class MovementCountFlow(
        private val delegate: Flow<Map<LocalDate, Pair<Int, String>>>,
    ) : Flow<Map<LocalDate, Pair<Int, String>>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>) {
            delegate.collect(MovementCountCollector(collector))
        }

        private class MovementCountCollector(
            private val collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>,
        ) : FlowCollector<Map<LocalDate, Pair<Int, String>>> {
            override suspend fun emit(value: Map<LocalDate, Pair<Int, String>>) {
                // Fills the missing days of the last eight with zero durations
                value.takeIf {
                    // This uses the same fewer-than-seven rule and eight-day window as the liquid
                    // padding, so both charts pad identically.
                    it.size < 7
                }?.let {
                    var current = LocalDate.now()
                    List(8) {
                        current.also {
                            current = current.minusDays(1)
                        }
                    }.sortedBy { it }.toMutableList().apply {
                        removeAll { it in value.keys }
                    }.map {
                        // A padded day gets zero minutes and the label "0", not a formatter
                        // result.
                        it to (0 to "0")
                    }.also {
                        collector.emit(value + it)
                    }
                } ?: collector.emit(value)
            }
        }
    }

    private class MovementLabelFlow(
        private val delegate: Flow<Map<LocalDate, Pair<Int, String>>>,
    ) : Flow<Map<LocalDate, Pair<Int, String>>> {
        override suspend fun collect(collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>) {
            delegate.collect(MovementLabelCollector(collector))
        }

        private class MovementLabelCollector(
            private val collector: FlowCollector<Map<LocalDate, Pair<Int, String>>>,
        ) : FlowCollector<Map<LocalDate, Pair<Int, String>>> {
            override suspend fun emit(value: Map<LocalDate, Pair<Int, String>>) {
                // `associate` keeps insertion order, so after this step the map iterates
                // chronologically even when the padding appended days out of order.
                collector.emit(
                    value.entries.sortedWith(ChartEntryDateOrder())
                        .associate { it.toPair() }
                )
            }
        }
    }

    private class MovementTypeFlow(
        private val delegate: Flow<List<Entry>>,
        private val subType: ActivitySubType
    ) : Flow<List<Entry>> {
        override suspend fun collect(collector: FlowCollector<List<Entry>>) {
            delegate.collect(MovementTypeCollector(collector, subType))
        }

        private class MovementTypeCollector(
            private val collector: FlowCollector<List<Entry>>,
            private val subType: ActivitySubType
        ) : FlowCollector<List<Entry>> {
            override suspend fun emit(value: List<Entry>) {
                collector.emit(
                    value.filter {
                        // Only an exact sub-type match is kept. If none match, an empty list is
                        // still emitted.
                        it.subType == subType
                    }
                )
            }
        }
    }

    /**
     * The comparison uses only the date keys and ignores the values, so it sorts in ascending date
     * order.
     */
    private class ChartEntryDateOrder : Comparator<Map.Entry<LocalDate, *>> {
        override fun compare(
            thisEntry: Map.Entry<LocalDate, *>,
            thatEntry: Map.Entry<LocalDate, *>
        ) = (thisEntry.key compareTo thatEntry.key)
    }

    private class ChartEntryDateComparator : Comparator<Map.Entry<LocalDate, *>> {
        override fun compare(
            thisEntry: Map.Entry<LocalDate, *>,
            thatEntry: Map.Entry<LocalDate, *>
        ) = (thisEntry.key compareTo thatEntry.key)
    }
}
