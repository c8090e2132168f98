/*
 * One class fills two roles chosen by kind: a toolbar menu listener and a tab labeller for a
 * TabLayoutMediator. Tab labels come from the pager adapter's visibilityIndexes, so each tab
 * position matches the page the adapter creates at that position.
 */
package friends

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melmevio.android.R
import com.melmevio.android.ui.friends.detail.FriendDetailsFragment
import com.melmevio.android.ui.friends.detail.FriendDetailsViewModel
import com.melmevio.shared.firebase.data.FriendVisibilityIndex

/**
 * Kind 0 handles the toolbar menu (the chat item opens the chat), kind 1 names the tabs after the
 * pages of the pager adapter.
 */
class FriendDetailsMenuListener(
    private val fragment: FriendDetailsFragment,
    private val kind: Int
) : Toolbar.OnMenuItemClickListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Returning false leaves the click unhandled, either for kind 1 or for any item other than
        // chat.
        if (kind != 0 || item.itemId != R.id.action_chat) return false
        fragment.viewModel.sendEvent(FriendDetailsViewModel.ShowChatFragment(fragment.args.friendListItem))
        return true
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val pager = fragment.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // With no pager view or a different adapter type, the method returns and the tab's text is
        // left unset.
        val adapter = pager?.adapter as? FriendDetailsPagerAdapter ?: return
        tab.setText(
            when (adapter.visibilityIndexes[position]) {
                FriendVisibilityIndex.Path -> R.string.tab_path
                FriendVisibilityIndex.Chat -> R.string.tab_chat
                FriendVisibilityIndex.Profile -> R.string.tab_profile
            }
        )
    }
}
