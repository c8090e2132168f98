/*
 * Orders elements by ascending ChallengeItem sequence; an element of any other type throws
 * ClassCastException.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem

class ChallengeSequenceComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        (o1 as ChallengeItem).sequence,
        (o2 as ChallengeItem).sequence,
    )
}
