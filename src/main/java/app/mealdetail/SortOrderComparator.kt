/*
 * Orders QA elements by ascending sequence, compared after conversion to Double.
 */
package app.mealdetail

import app.model.QAElement

class SortOrderComparator : Comparator<QAElement> {
    override fun compare(a: QAElement, b: QAElement): Int =
        a.sequence.toDouble().compareTo(b.sequence.toDouble())
}
