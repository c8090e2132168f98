/*
 * Orders ChallengeItem objects by ascending sequence; passing any other type throws
 * ClassCastException.
 */
package challenge

import com.melmevio.android.data.challenge.ChallengeItem
import java.util.Comparator

class SequenceComparator<T>: Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues((o1 as ChallengeItem).sequence, (o2 as ChallengeItem).sequence)
    }
}
