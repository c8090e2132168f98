/*
 * Hosts the main screen around a child NavHostFragment, whose controller is reached through tabs,
 * and uses the controller hosting this fragment for screens outside the tabs. onViewCreated either
 * sends a user without finished onboarding to onboarding and stops, or wires up the screen. That
 * means the bottom bar, header buttons, LiveData observers, back-stack results, and the launching
 * intent's extras and invite code. View-model events arrive in handleEvent and a house-keeping
 * failure in render. Work launched in the view model's scope can outlive the view, so callbacks
 * that touch views check view first.
 */
package com.melmevio.android.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import app.binding.MainBinding
import app.di2.GlobalNavDirections
import app.di2.showErrorSnackbarResource
import app.main.async.EmitInviteCodeCoroutine
import app.main.async.FriendObserver
import app.main.async.GetInviteCodeCoroutine
import app.main.async.HiltFragment
import app.main.async.MainFragmentClickListener
import app.main.async.MainFragmentDirections
import app.main.async.MainFragmentObserver
import app.main.async.MainSharedViewModel
import app.main.async.ParseIntentExtrasCoroutine
import app.main.async.StartHouseKeepingCoroutine
import app.main.async.WebShareMenuListener
import app.reminder.navigateSafely
import app.reminder.navigateSafelyById
import app.ui.ShowPremiumDialogAction
import base.UiEvent
import com.melmevio.android.R
import com.melmevio.android.data.firebase.OpenSettings
import com.melmevio.android.ui.settings.SettingsViewModel
import com.melmevio.android.ui.webshare.WebShareViewModel
import com.melmevio.shared.firebase.data.FriendAccessCode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The main screen: the tabs (timeline, connect, friends, notifications; the "+" item opens the
 * capture selector), the title with the current experiment, the user's name and the unread badges.
 * A signed-out user is sent to onboarding.
 */
class MainFragment : HiltFragment<MainViewModel.MainViewState, MainViewModel, MainBinding>() {

    companion object {
        /**
         * These are the keys under which screens returning here leave results in this entry's
         * saved state; readers and writers must use the same strings.
         */
        val newItemAddedKeyDelegate: Lazy<String> = lazy { "newItemAdded" }
        const val newFriendAddedKey = "newFriendAdded"
    }

    private val sharedViewModel: MainSharedViewModel by activityViewModels()

    /**
     * Looked up on every access, so it works only while the child NavHostFragment exists; if the
     * host is missing, the cast throws.
     */
    private val tabs: NavController
        get() = (childFragmentManager.findFragmentById(R.id.main_tabs_host) as NavHostFragment).navController

    override fun createViewModel() = ViewModelProvider(this)[MainViewModel::class.java]

    override fun createBinding(): (LayoutInflater, ViewGroup?, Boolean) -> MainBinding = MainBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The early return leaves the bottom bar, observers and intent handling unset, since the
        // activity is finished once onboarding opens.
        if (!viewModel.houseKeepingRepository.isOnboardingComplete()) {
            // The code of an invite link that opened the app goes on to the onboarding.
            val activity = requireActivity()
            viewModel.launch {
                GetInviteCodeCoroutine(viewModel, activity.intent) { code ->
                    findNavController().navigateSafely(MainFragmentDirections.ActionMainFragmentToOnboardingActivity(code.ifEmpty { null }))
                    // Finishing the activity takes the main screen off the task, so leaving
                    // onboarding does not come back here.
                    activity.finish()
                }()
            }
            return
        }
        binding.bottomNavigation.setOnItemSelectedListener { item ->
            if (item.itemId == R.id.captureSelectorFragment) {
                findNavController().navigateSafelyById(R.id.captureSelectorFragment)
                false
            } else {
                // popUpTo the start destination plus launchSingleTop clears tab screens above the
                // start destination and skips re-adding the tab already on top.
                tabs.navigate(item.itemId, null, navOptions {
                    popUpTo(tabs.graph.startDestinationId)
                    launchSingleTop = true
                })
                true
            }
        }
        binding.settingsButton.setOnClickListener(MainFragmentClickListener(this, 2))
        binding.nameText.setOnClickListener { viewModel.dispatch(SettingsViewModel.OpenProfileEvent) }
        binding.menuButton.setOnClickListener { anchor ->
            PopupMenu(requireContext(), anchor).apply {
                menu.add(0, R.id.webShare, 0, R.string.web_share)
                setOnMenuItemClickListener(WebShareMenuListener(this@MainFragment))
            }.show()
        }
        viewModel.location(getString(R.string.main_no_experiment)).observe(viewLifecycleOwner, MainFragmentObserver(this, 0))
        viewModel.userName.observe(viewLifecycleOwner, MainFragmentObserver(this, 1))
        viewModel.hasUnreadMessages.observe(viewLifecycleOwner, MainFragmentObserver(this, 2))
        viewModel.hasUnreadNotifications.observe(viewLifecycleOwner, MainFragmentObserver(this, 3))

        // Observed on this fragment's own back-stack entry, where screens that return to it write
        // their results.
        findNavController().currentBackStackEntry?.savedStateHandle?.let { handle ->
            val newItemAdded = handle.getLiveData<Boolean>(newItemAddedKeyDelegate.value)
            newItemAdded.observe(viewLifecycleOwner, FriendObserver(this, newItemAdded, 0))
            val newFriendAdded = handle.getLiveData<FriendAccessCode?>(newFriendAddedKey)
            newFriendAdded.observe(viewLifecycleOwner, FriendObserver(this, newFriendAdded, 1))
        }

        val intent = requireActivity().intent
        intent.extras?.let { extras ->
            // The connect tab takes friend links; a settings link opens the settings.
            ParseIntentExtrasCoroutine(extras, viewModel, sharedViewModel.deeplinkChannel) { deeplink ->
                if (deeplink == OpenSettings) findNavController().navigateSafelyById(R.id.settingsFragment)
                else binding.bottomNavigation.selectedItemId = R.id.connectMainFragment
            }()
            // getExtras() hands out a copy: the intent takes it back without the handled link.
            intent.replaceExtras(extras)
        }
        // Runs even when there are no extras; only a non-empty code is passed on, to the shared
        // view model, which is scoped to the activity rather than to this fragment.
        viewModel.launch {
            GetInviteCodeCoroutine(viewModel, intent) { code ->
                if (code.isNotEmpty()) {
                    EmitInviteCodeCoroutine(sharedViewModel, code)()
                    // The coroutine belongs to the view model and may finish after the view is
                    // destroyed, when binding can no longer be touched.
                    if (view != null) binding.bottomNavigation.selectedItemId = R.id.connectMainFragment
                }
            }()
        }
        viewModel.launch { StartHouseKeepingCoroutine(viewModel)() }
    }

    /** Shows the timeline tab, where a newly added entry appears. */
    fun updateTimelineTransition() {
        // Uses the same options as a tab tap, so any tab screens above the start destination are
        // popped before the timeline is shown.
        tabs.navigate(R.id.timelineFragment, null, navOptions {
            popUpTo(tabs.graph.startDestinationId)
            launchSingleTop = true
        })
    }

    override fun render(viewState: MainViewModel.MainViewState) {
        // Only HouseKeepingError is acted on, and its errorCode is not read: every such state
        // shows the same network message.
        if (viewState is MainViewModel.HouseKeepingError) {
            binding.root.showErrorSnackbarResource(R.string.error_network)
        }
    }

    override fun handleEvent(event: UiEvent) {
        val navController = findNavController()
        when (event) {
            SettingsViewModel.MenuAction, MainViewModel.SettingsOpenAction ->
                navController.navigateSafelyById(R.id.settingsFragment)
            ShowPremiumDialogAction -> navController.navigateSafely(GlobalNavDirections.actionSubscriptionListing())
            // The own profile opens among the tabs, under the main screen's header.
            SettingsViewModel.OpenProfileEvent -> viewModel.launch {
                // first() takes the current user id once instead of following later changes.
                val userId = viewModel.houseKeepingRepository.getCurrentUserId().first()
                // The coroutine resumes in the view model's scope, so the view and the child
                // NavHostFragment may already be gone by then.
                if (view != null) tabs.navigate(R.id.profileFragment, bundleOf("userId" to userId, "friendListItem" to null))
            }
            is MainViewModel.ShowChallengeDetailMore ->
                navController.navigateSafely(GlobalNavDirections.ActionGlobalChallengeDetailsMoreFragment(event.challengeItem, false))
            is WebShareViewModel.ShareProfileUrl -> startActivity(
                Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, event.url),
                    null
                )
            )
            else -> super.handleEvent(event)
        }
    }
}
