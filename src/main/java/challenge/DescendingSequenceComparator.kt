/*
 * Sorts challenge items by sequence, highest first, by passing the operands to compareValues in
 * swapped order.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem

class DescendingSequenceComparator<T> : Comparator<ChallengeItem>{
    override fun compare(o1: ChallengeItem, o2: ChallengeItem)= compareValues(o2.sequence, o1.sequence)
}
