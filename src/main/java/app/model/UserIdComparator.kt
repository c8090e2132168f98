/*
 * Orders friends list members so that the one whose userId equals userId sorts last, because false
 * compares before true.
 */
package app.model

import com.melmevio.shared.firebase.data.FriendsListMember
import java.util.Comparator

class UserIdComparator<T>(val userId: String) : Comparator<FriendsListMember> {

    override fun compare(o1: FriendsListMember, o2: FriendsListMember): Int =
        compareValues(o1.userId == userId, o2.userId == userId)

}
