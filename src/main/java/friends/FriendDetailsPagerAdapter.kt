/*
 * Builds one page per enabled section. The list of visible sections is fixed when the adapter is
 * built. The page count and each position's fragment come from that list, and the tab labeller
 * reads the same list.
 */
package friends

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melmevio.android.ui.friends.chat.ChatFragment
import com.melmevio.android.ui.profile.ProfileFragment
import com.melmevio.android.ui.timeline.TimelineFragment
import com.melmevio.shared.firebase.data.FriendListItem
import com.melmevio.shared.firebase.data.FriendVisibilityIndex

/**
 * Pages of the friend details screen: the friend's path, the chat and the profile, each only when
 * enabled, in that order.
 */
class FriendDetailsPagerAdapter(
    fragment: Fragment,
    isPathEnabled: Boolean,
    isChatEnabled: Boolean,
    isProfileEnabled: Boolean,
    private val userId: String,
    private val friendListItem: FriendListItem
) : FragmentStateAdapter(fragment) {

    /**
     * listOfNotNull drops disabled sections but keeps their order. With only chat and profile on,
     * the list is [Chat, Profile]: two pages, with chat at 0. With all three off, the list is
     * empty and there are no pages.
     */
    val visibilityIndexes: List<FriendVisibilityIndex> = listOfNotNull(
        FriendVisibilityIndex.Path.takeIf { isPathEnabled },
        FriendVisibilityIndex.Chat.takeIf { isChatEnabled },
        FriendVisibilityIndex.Profile.takeIf { isProfileEnabled }
    )

    override fun getItemCount(): Int = visibilityIndexes.size

    /**
     * Positions index the same list, so position 0 is always the first enabled section.
     */
    override fun createFragment(position: Int): Fragment = when (visibilityIndexes[position]) {
        FriendVisibilityIndex.Path -> TimelineFragment().apply {
            arguments = bundleOf("userId" to userId)
        }
        FriendVisibilityIndex.Chat -> ChatFragment().apply {
            arguments = bundleOf(
                "friendListItem" to friendListItem,
                "conversationId" to friendListItem.conversationId,
                "conversationName" to friendListItem.name,
                "avatarUrl" to friendListItem.friendListMembers.firstOrNull()?.avatarUrl
            )
        }
        FriendVisibilityIndex.Profile -> ProfileFragment().apply {
            // The profile page gets both the user id and the whole friend list item.
            arguments = bundleOf("userId" to userId, "friendListItem" to friendListItem)
        }
    }
}
