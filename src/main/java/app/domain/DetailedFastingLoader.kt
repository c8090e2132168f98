/*
 * Averages, per day key, the gaps between one entry date's last entry and the next date's first
 * entry. The final pair of a key is matched with the entries of the next key in the map's
 * iteration order, which need not be the next calendar day.
 */
package app.domain

import app.model.Entry
import java.time.Duration
import java.time.LocalDate

class DetailedFastingLoader(private val grouped: Map<LocalDate, List<Entry>>) {

    fun load(): Map<LocalDate, Duration> {
        val result = mutableMapOf<LocalDate, Duration>()
        for (dayEntries in grouped) {
            val sorted = dayEntries.value.sortedWith(TimestampComparator())
            // Sorting first makes each group's first and last elements its earliest and latest
            // entries.
            val pairs = sorted.groupBy { it.entryDate }.values.map {
                it.first() to it.last()
            }
            // Gap between the last entry of a day and the first entry of the following day
            val res = pairs.mapIndexed { index, pair ->
                pair to (pairs.getOrNull(index + 1) ?: grouped.keys.let {
                    it.elementAtOrNull(it.indexOf(dayEntries.key).let { i -> if (i != -1) i + 1 else i })?.let {
                        grouped[it]?.minByOrNull { it.timeStamp } to grouped[it]?.maxByOrNull { it.timeStamp }
                    }
                })
            }.map {pairs ->
                val start = (pairs.first.second?.timeStamp)
                val end = pairs.second?.first?.timeStamp
                if(pairs.second != null && start != null && end != null) Duration.between(start, end) else null
            }.map { it ?: Duration.ZERO }
            // Empty gaps and gaps of three days or more are left out of the average
            val d = res.filter{!it.isZero}.filter{it.toDays() < 3L}.fold(0L) { acc, dur -> acc + dur.seconds}
            val divisor = res.filter{!it.isZero}.filter{it.toDays() < 3L}.count().let {
                if(it < 1) 1 else it
            }
            // The divisor is at least 1, so a day with no counted gap yields zero; for example,
            // gaps of 10h and 14h give 12h, truncated to whole seconds.
            result[dayEntries.key] = Duration.ofSeconds(d / divisor)
        }
        return result
    }

    class TimestampComparator : Comparator<Entry> {
        /**
         * Null entries throw.
         */
        override fun compare(o1: Entry?, o2: Entry?): Int {
            return (o1!!.timeStamp).compareTo(o2!!.timeStamp)
        }
    }
}
