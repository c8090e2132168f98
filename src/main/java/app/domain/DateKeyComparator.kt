/*
 * Orders map entries by their date key, earliest first, and ignores the values.
 */
package app.domain

import java.time.LocalDate

class DateKeyComparator<T> : Comparator<Map.Entry<LocalDate, T>> {
    override fun compare(a: Map.Entry<LocalDate, T>, b: Map.Entry<LocalDate, T>) =
        compareValues(a.key, b.key)
}
