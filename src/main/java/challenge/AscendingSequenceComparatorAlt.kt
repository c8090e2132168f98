/*
 * Sorts challenge items by sequence, lowest first, using compareValues on both sequences.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem

class AscendingSequenceComparatorAlt<T> : Comparator<ChallengeItem>{
    override fun compare(o1: ChallengeItem, o2: ChallengeItem)= compareValues(o1.sequence, o2.sequence)
}
