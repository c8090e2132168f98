/*
 * Because it is a function object, it can be passed directly to map or associate to seed an entry
 * for each subtype.
 */
package app.domain

import com.melmevio.shared.firebase.data.ActivitySubType

/** Maps an activity subType to Pair(subType, Pair(0, "")). */
object SubTypeToPairMapper :
    (ActivitySubType) -> Pair<ActivitySubType, Pair<Int, String>> {
    override fun invoke(subType: ActivitySubType): Pair<ActivitySubType, Pair<Int, String>> {
        val countAndKey = Pair(0, "")
        return Pair(subType, countAndKey)
    }
}
