/*
 * Orders ChallengeItem values by their sequence field, lowest first, for sorting.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem

class ChallengeSequenceComparator2<T> : Comparator<ChallengeItem> {
    override fun compare(a: ChallengeItem, b: ChallengeItem): Int {
        return compareValues(a.sequence, b.sequence)
    }
}
