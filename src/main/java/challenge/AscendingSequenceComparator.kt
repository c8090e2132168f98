/*
 * Orders ChallengeItem values by ascending sequence, delegating the comparison to compareValues.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem

class AscendingSequenceComparator<T> : Comparator<ChallengeItem>{
    override fun compare(o1: ChallengeItem, o2: ChallengeItem)= compareValues(o1.sequence, o2.sequence)
}
