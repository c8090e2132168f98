/*
 * Hosts a friend's detail screen: a toolbar, a tab row and a pager whose pages depend on the
 * friend's visibility bits. createViewModel seeds the view model with a content state built from
 * the navigation arguments, and render turns that state into a pager adapter, a tab mediator and a
 * jump to the selected tab. handleEvent turns view model events into navigation, a confirmation
 * dialog or error snackbars. onViewCreated must run before render, onShow or onHide, because it
 * creates the loader overlay they use.
 */
package com.melmevio.android.ui.friends.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.melmevio.android.R
import com.melmevio.android.ui.profile.ProfileViewModel
import com.melmevio.shared.firebase.data.FriendVisibilityIndex
import app.di2.GlobalNavDirections
import app.di2.showErrorSnackbar
import base.BaseViewModel
import base.UiEvent
import app.binding.FragmentFriendDetailsBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import friends.EmptyItem
import friends.FriendDetailsContent
import friends.FriendDetailsFragmentArgs
import friends.FriendDetailsFragmentBase
import friends.FriendDetailsItem
import friends.FriendDetailsMenuListener
import friends.FriendDetailsPagerAdapter
import friends.Loading
import friends.logFriendVisited
import co.bridato.rainbowcake.internal.livedata.ObserverHandler
import kotlinx.coroutines.launch
import app.obriren.FragmentDialogClickListener
import app.ui.Callbacks
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.ui.StringEvent
import app.reminder.hideKeyboard

/**
 * The loader is created in onViewCreated, so using it earlier fails on the uninitialized lateinit
 * field.
 */
class FriendDetailsFragment : FriendDetailsFragmentBase(), Callbacks {
    val args: FriendDetailsFragmentArgs by navArgs()
    lateinit var loader: LoaderOverlay
    companion object {
        /**
         * Key under which the connection settings dialog leaves its disconnect result in this back
         * stack entry's saved state.
         */
        val selectedItemIndexKey = lazy { "selectedItemIndexKey" }
    }
    override fun onShow() {
        loader.show()
    }
    override fun onHide() {
        loader.hide()
    }
    /**
     * Each case is checked in order, and the first match handles the event. Events that no case
     * handles go to the base class.
     */
    override fun handleEvent(event: UiEvent) {
        when {
            event == NavigateBackAction -> {
                findNavController().popBackStack()
            }
            event == ProfileViewModel.ReloadAction -> {
                // Only the Yes button gets a listener, which reports back to this fragment. No has
                // a null listener, so it just closes the dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(getString(R.string.remove_friend_title))
                    .setMessage(getString(R.string.remove_friend_message))
                    .setPositiveButton(R.string.yes, FragmentDialogClickListener(this))
                    .setNegativeButton(R.string.no, null)
                    .show()
            }
            // Any CloseAction shows the same fixed network error text, whatever the event holds.
            event is CloseAction -> {
                requireView().showErrorSnackbar(
                    getString(R.string.error_network)
                )
            }
            event is StringEvent -> {
                requireView().showErrorSnackbar(event.text)
            }
            event is FriendDetailsViewModel.ShowChatFragment -> {
                // The chat's id and name come from the friend list item. Its avatar comes from the
                // first member, or is null when the member list is empty.
                findNavController().navigate(
                    GlobalNavDirections.actionChat(
                        friendListItem = event.friendListItem,
                        conversationId = event.friendListItem.conversationId,
                        conversationName = event.friendListItem.name,
                        avatarUrl = event.friendListItem.friendListMembers.firstOrNull()?.avatarUrl,
                    )
                )
            }
            else -> {
                super.handleEvent(event)
            }
        }
    }
    override fun createViewModel(): BaseViewModel<FriendDetailsItem> {
        // The provider is scoped to this fragment. Every call still sets the initial state again
        // and starts another visit log, even when the provider returns an existing instance.
        val viewModel = ViewModelProvider(this).get(FriendDetailsViewModel::class.java)
        // The Chat tab is always off in this initial state; Path and Profile follow the visibility
        // bits. first() throws if the member list is empty.
        viewModel.args.friendListItem.let { friendListItem ->
            viewModel.setState(
                FriendDetailsContent(
                    friendListItem.name,
                    showPath = friendListItem.friendVisibilityType.toFriendVisibilityType()
                        .getBit(FriendVisibilityIndex.Path)
                    ,
                    showChats = false,
                    showProfile = friendListItem.friendVisibilityType.toFriendVisibilityType()
                        .getBit(FriendVisibilityIndex.Profile),
                    userId = friendListItem.friendListMembers.first().userId
                )
            )
        }
        // The launched job's result is never read. The visit is logged only as a side effect of
        // creating the view model.
        @Suppress("DeferredResultUnused")
        viewModel.launchSafely {
            viewModel.logFriendVisited()
        }
        return viewModel
    }
    override fun render(viewState: FriendDetailsItem) {
        when (viewState) {
            is FriendDetailsContent -> {
                binding.toolbar.title = viewState.title
                // Every content render builds a new adapter, so the pages are recreated. Its page
                // order, visibilityIndexes, comes from the three enabled flags.
                binding.viewPager.adapter =
                    FriendDetailsPagerAdapter(
                        fragment = this,
                        isPathEnabled = viewState.showPath,
                        isChatEnabled = viewState.showChats,
                        isProfileEnabled = viewState.showProfile,
                        userId = viewState.userId,
                        friendListItem = args.friendListItem
                    )
                // A new mediator is attached on every content render, so the tab titles follow the
                // adapter that was just set.
                TabLayoutMediator(
                    binding.tabLayout,
                    binding.viewPager,
                    FriendDetailsMenuListener(this, 1)
                ).attach()
                // The scroll is launched only after the new adapter and mediator are in place, so
                // it looks up positions in the current adapter.
                viewModel.viewModelScope.launch {
                    scrollToSelectedVisibilityTab()
                }
            }
            EmptyItem -> {
                loader.hide()
            }
            Loading -> {
                loader.show()
            }
        }
    }

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFriendDetailsBinding {
        return FragmentFriendDetailsBinding::inflate
    }
    override fun onStart() {
        // Marks the friend as last opened each time the screen starts, and again in onStop, so the
        // time covers both entering and leaving the screen.
        super.onStart()
        (viewModel as FriendDetailsViewModel).touchFriendsLastOpenedMap(args.friendListItem)
    }
    override fun onStop() {
        super.onStop()
        (viewModel as FriendDetailsViewModel).touchFriendsLastOpenedMap(args.friendListItem)
        // Closes any keyboard left open, for example by the Chat page, when the screen stops.
        binding.root.hideKeyboard()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            // The navigation icon goes through the activity's back handling, not through
            // popBackStack as NavigateBackAction does.
            requireActivity().onBackPressed()
        }
        binding.toolbar.setOnMenuItemClickListener(
            FriendDetailsMenuListener(
                this,
                0
            )
        )
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (binding.viewPager.adapter as?  FriendDetailsPagerAdapter)?.let {
                    // visibilityIndexes maps a page position to its visibility. Switching to any
                    // page other than Chat hides the keyboard.
                    if (it.visibilityIndexes[position] != FriendVisibilityIndex.Chat )
                        binding.root.hideKeyboard()
                }
            }
        })
        loader = LoaderOverlay(binding.loaderContainer)
        // A disconnect result asks for the remove-friend confirmation. viewLifecycleOwner drops
        // the observer when the view is destroyed.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            // The lazy key is resolved to its string here. The same entry's saved state is where
            // the dialog writes its result.
            val liveData = it.getLiveData<Boolean>(selectedItemIndexKey.value)
            liveData.observe(viewLifecycleOwner, ObserverHandler(this, liveData))
        }


    }
    /**
     * Shows the page of the selected visibility, when the pager has it.
     */
    private fun scrollToSelectedVisibilityTab() {
        (binding.viewPager.adapter as? FriendDetailsPagerAdapter)?.let {
            // indexOf gives -1 when the selected visibility has no page. For example, with pages
            // [Path, Profile] and Chat selected, the pager stays where it is.
            val position = it.visibilityIndexes.indexOf((viewModel as FriendDetailsViewModel).selectedVisibility)
            // Passing false jumps to the page without the smooth-scroll animation.
            if (position >= 0) binding.viewPager.setCurrentItem(position, false)
        }
    }

    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        // Only the top system-bar inset is used. It becomes the app bar's top padding, and its
        // other paddings are kept.
        insets.getInsets(WindowInsetsCompat.Type.systemBars()).let {
            binding.appBarLayout.setPaddingRelative(
                binding.appBarLayout.paddingStart,
                it.top,
                binding.appBarLayout.paddingEnd,
                binding.appBarLayout.paddingBottom
            )
        }
        return false
    }
    override fun isLightStatusBar() = true
}
