/*
 * Shows a paged friend list and switches the content container between its numbered children. Two
 * sources set which child is visible: the adapter's load states and the view model's state flow.
 * Both write displayedChild, so whichever reports last decides what is shown. Paging data and
 * state are collected only while the view is at least STARTED. Deeplinks from the activity-scoped
 * shared view model are collected only while RESUMED, passed to this fragment's view model and
 * then consumed. UiEvents sent back by the view model become navigation in handleEvent.
 */
package com.melmevio.android.ui.friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmevio.android.MainActivity
import com.melmevio.android.data.firebase.InviteFriend
import com.melmevio.android.data.firebase.OpenFriend
import com.melmevio.android.databinding.FragmentFriendsBinding
import com.melmevio.android.ui.settings.SettingsViewModel
import app.ui.NavigateBackAction
import base.UiEvent
import app.formatting.DateTimeFormatters
import app.friends.actions.EmptyFriendsCallback
import app.friends.actions.EmptyMarker
import app.friends.actions.FriendsDefaultCallback
import app.di2.FriendsFragmentDirections
import app.friends.actions.FriendsHiltBaseFragment
import app.friends.actions.FriendsListAdapter
import app.friends.actions.FriendsOnlyCallback
import app.friends.actions.FriendsCallback
import logging.AppLogger
import app.main.async.MainFragmentDirections
import app.main.async.MainSharedViewModel
import app.reminder.navigateSafely
import app.reminder.navigateSafelyById
import com.melmevio.android.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The base class is parameterised by the state type handed to renderState, the view model built by
 * createViewModel and the binding produced by createBinding.
 */
class FriendsFragment : FriendsHiltBaseFragment<FriendsCallback, FriendsViewModel, FragmentFriendsBinding>() {

    /**
     * Scoped to this fragment, so this view model lives and dies with it, unlike mainViewModel
     * below, which is shared through the activity.
     */
    override fun createViewModel() = ViewModelProvider(this)[FriendsViewModel::class.java]

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFriendsBinding =
        FragmentFriendsBinding::inflate

    override fun renderState(viewState: FriendsCallback) {

    }

    private val mainViewModel: MainSharedViewModel by activityViewModels()

    override fun consumeInsets(insets: WindowInsetsCompat): Boolean {
        // Only the top inset is applied, as a top margin on the root. With a 24-pixel top system
        // bar the margins become (left, 24, right, bottom), and the other three keep their values.
        // The cast is safe-called, so a root without margin params gets no adjustment.
        val systemInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        (binding.root.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.setMargins(it.leftMargin, systemInsets.top, it.rightMargin, it.bottomMargin)
        }
        super.consumeInsets(insets)
        // Insets are always reported as not consumed
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new adapter is built for each view, so it never outlives the binding it is attached
        // to.
        val adapter = FriendsListAdapter(DateTimeFormatters(requireContext()), viewModel)

        // Branch order matters. While more pages may still load, both a finished and a running
        // refresh show child 0, even with zero items. Child 1 needs the refresh finished, the end
        // of pagination reached and no items. Everything else, such as a refresh error or a
        // complete list with items, falls through to child 2.
        adapter.addLoadStateListener {
            when {
                it.refresh is LoadState.NotLoading && !it.append.endOfPaginationReached -> {
                    binding.content.displayedChild = 0
                }
                it.refresh is LoadState.Loading && !it.append.endOfPaginationReached -> {
                    binding.content.displayedChild = 0
                }
                // A finished first load with no friends shows child 1, "No friends yet" and its
                // invite button.
                it.refresh is LoadState.NotLoading && adapter.itemCount == 0 -> {
                    binding.content.displayedChild = 1
                }
                else -> {
                    binding.content.displayedChild = 2
                }
            }
        }

        binding.childContent.recyclerView.run {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

        // repeatOnLifecycle cancels both inner collectors when the view drops below STARTED and
        // restarts them when it returns, so neither touches the binding while stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // collectLatest abandons the handling of an older PagingData once a newer one
                    // arrives. Each one is submitted with the view lifecycle.
                    viewModel.pager.collectLatest {
                        AppLogger.instance.log("submitData")
                        adapter.submitData(viewLifecycleOwner.lifecycle, it)
                    }
                }

                launch {
                    viewModel.state.collectLatest {
                        // A true isLoggedIn overrides every state value and shows child 3. Only
                        // otherwise does the state pick child 0, 1 or 2.
                        if (viewModel.settings.isLoggedIn) {
                            binding.content.displayedChild = 3
                        } else when (it) {
                            EmptyMarker -> {
                                binding.content.displayedChild = 0
                            }
                            FriendsDefaultCallback -> {
                                binding.content.displayedChild = 1
                            }
                            EmptyFriendsCallback -> {
                                binding.content.displayedChild = 2
                            }
                            FriendsOnlyCallback -> {
                                TODO()
                            }
                        }
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Deeplinks are handled only while resumed, and a null value is skipped without
                // being consumed.
                mainViewModel.deeplinkChannel.collect {
                    it?.let {
                        AppLogger.instance.log("Deeplink received: $it")

                        when (it) {
                            is OpenFriend -> {
                                viewModel.handleOpenFriend(it)
                            }
                            is InviteFriend -> {
                                viewModel.handleInviteCode(it.inviteCode)
                            }
                            else -> null
                        }

                        // This runs for every non-null deeplink, including types that neither
                        // branch matches, so unmatched ones are consumed as well.
                        mainViewModel.consumeCurrentDeeplink()
                    }
                }
            }
        }

        // Invite navigates directly, while sign-up and back are routed through the view model
        // instead.
        binding.buttonInviteFriend.setOnClickListener {
            findNavController().navigateSafelyById(R.id.inviteFriendFragment)
        }
        binding.childSignup.buttonSignUp.setOnClickListener {
            viewModel.onSignUpClicked()
        }
        binding.toolbar.setNavigationOnClickListener {
            viewModel.navigateBack()
        }
    }

    override fun handleEvent(event: UiEvent) {
        // Invite-code and sign-up events navigate with the activity's controller through safe
        // casts, so without an attached MainActivity they do nothing. Events matched here never
        // reach the base class, which receives only the rest.
        when (event) {
            is FriendsViewModel.ShowFriendDetails -> {
                // The chat gets the whole item plus its conversation id, its name and the first
                // member's avatar URL, which is null when the item has no members.
                findNavController().navigateSafely(
                    FriendsFragmentDirections.actionGlobalChatFragment(
                        event.selectedItem,
                        event.selectedItem.conversationId,
                        event.selectedItem.name,
                        event.selectedItem.friendListMembers.firstOrNull()?.avatarUrl
                    )
                )
            }
            is FriendsViewModel.InviteCodeReceived -> {
                (activity as? MainActivity)?.navController?.navigateSafely(
                    MainFragmentDirections.actionMainFragmentToConnectWithFriendFragment(inviteCode = event.inviteCode)
                )
            }
            is SettingsViewModel.ShowSubscriptionIdle -> {
                (activity as? MainActivity)?.navController?.navigateSafely(
                    MainFragmentDirections.actionMainFragmentToSignUpFragment()
                )
            }
            // Matched by equality rather than by type, and pops one destination from the
            // activity's controller returned by findNavController.
            NavigateBackAction -> {
                findNavController().navigateUp()
            }
            else -> super.handleEvent(event)
        }
    }

    // The list sits in the main screen's tab host; the chat and the other screens are in the activity's graph.
    private fun findNavController() = (activity as MainActivity).navController

    companion object {
        const val DEFAULT_STATE = 0
    }

}
