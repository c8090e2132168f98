/*
 * Orders elements by descending ChallengeItem sequence by swapping the arguments; an element of
 * any other type throws ClassCastException.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem

class ChallengeSequenceDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T) = compareValues(
        (o2 as ChallengeItem).sequence,
        (o1 as ChallengeItem).sequence,
    )
}
