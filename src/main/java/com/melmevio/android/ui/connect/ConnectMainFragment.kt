/*
 * Runs the connect tab as a Compose screen inside a fragment, with two view models scoped to the
 * fragment and one deeplink view model shared with the activity. onCreateView draws the screen and
 * a reset-code dialog. These share one showDialog flag. It also starts a collector that turns
 * events queued in the main view model's state into navigation and then removes them.
 * onViewCreated collects deeplinks only while the view is resumed, hands each one to the main view
 * model and then consumes it.
 */
package com.melmevio.android.ui.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.ComposeOnlyBinding
import app.main.async.MainSharedViewModel
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.material.Scaffold
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.main.async.MainFragmentDirections
import app.reminder.navigateSafely
import app.reminder.navigateSafelyById
import app.ui.ShowAction
import app.ui.ShowMealCommentsKey
import app.di2.GlobalNavDirections
import app.ui.theme.AppSurface.ThemedContent
import com.melmevio.android.MainActivity
import com.melmevio.android.R
import com.melmevio.android.ui.friends.FriendsViewModel
import logging.AppLogger
import com.melmevio.android.data.firebase.InviteFriend
import com.melmevio.android.data.firebase.OpenFriend
import com.melmevio.android.data.firebase.OpenSettings
import connect.ConnectScreenContent
import connect.HiltConnectMainFragment
import connect.inviteCodeReceived
import connect.openFriendReceived
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConnectMainFragment : HiltConnectMainFragment() {

    /**
     * Scoped to this fragment, so the state and its queued events live as long as the fragment and
     * not the activity.
     */
    private val mainViewModel: ConnectMainViewModel by viewModels()
    private val screenViewModel: ConnectScreenViewModel by viewModels()
    /**
     * Scoped to the activity, so deeplinks can reach this fragment through the activity.
     */
    private val deeplinkViewModel: MainSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Not attached to the container, because the fragment returns the root itself; childView
        // must be a ComposeView or the cast below throws.
        val binding = ComposeOnlyBinding.inflate(inflater, container, false)

        (binding.childView as ComposeView).setContent {

            // The Unit key starts the collector once when the content enters composition. The
            // collect never completes, so it runs until the composition is disposed.
            LaunchedEffect(Unit) {
                LoadConnectDataCoroutine()
            }

            ThemedContent {
                val state by mainViewModel.state.collectAsState()
                val screenState by screenViewModel.state.collectAsState()
                val scaffoldState = rememberScaffoldState()
                // Kept across recompositions; the screen content and ResetCodeDialog read and
                // write this same flag to show or hide the dialog.
                val showDialog = remember { mutableStateOf(false) }
                // ConnectScreenContent returns a function that takes the Scaffold's padding; the
                // access-code callback navigates to the connect-with-friend screen.
                Scaffold(scaffoldState = scaffoldState) { padding ->
                    ConnectScreenContent(
                        state,
                        mainViewModel,
                        screenViewModel,
                        screenState,
                        ShareInviteLinkAction(this@ConnectMainFragment),
                        showDialog,
                        0,
                        scaffoldState,
                        { accessCode ->
                            (activity as? MainActivity)?.navController?.navigateSafely(
                                MainFragmentDirections.actionMainFragmentToConnectWithFriendFragment(accessCode = accessCode)
                            )
                        },
                        requireContext(),
                    )(padding)
                }
                // A sibling of the Scaffold, so the dialog draws over the screen whenever
                // showDialog is true.
                ResetCodeDialog(screenViewModel, showDialog)
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view pauses and restarts on resume, so deeplinks
            // are only handled while this tab is resumed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Null values are skipped and not consumed.
                deeplinkViewModel.deeplinkChannel.collect { deeplink ->
                    if (deeplink != null) {
                        // Handle the deeplink
                        AppLogger.instance.log("Deeplink received: $deeplink")
                        when(deeplink) {
                            is OpenFriend -> {
                                // openFriendReceived runs inside the main view model's launch;
                                // invite codes are handled directly.
                                mainViewModel.launch { openFriendReceived(deeplink, mainViewModel) }
                            }
                            is InviteFriend -> {
                                inviteCodeReceived(mainViewModel, deeplink.inviteCode)
                            }
                            OpenSettings -> {

                            }
                            else -> {
                                // do nothing
                            }
                        }

                        // Called after any non-null deeplink, whichever branch matched, including
                        // ones with no action.
                        deeplinkViewModel.consumeCurrentDeeplink()
                    }
                }
            }
        }
    }

    /**
     * Acts on the events the connect tab queues in its state, then drops them from the state.
     */
    private suspend fun LoadConnectDataCoroutine() {
        mainViewModel.state.collect { state ->
            if (state.events.isEmpty()) return@collect
            // Without a MainActivity nav controller, nothing is navigated and the events stay in
            // the state.
            val navController = (activity as? MainActivity)?.navController ?: return@collect
            // Events are handled in list order, and each one navigates or changes the selected
            // tab.
            state.events.forEach { event ->
                when (event) {
                    is FriendsViewModel.ShowFriendDetails -> navController.navigateSafely(
                        MainFragmentDirections.actionMainFragmentToFriendDetailsFragment(event.selectedItem, event.defaultPage)
                    )
                    is FriendsViewModel.InviteCodeReceived -> navController.navigateSafely(
                        MainFragmentDirections.actionMainFragmentToConnectWithFriendFragment(inviteCode = event.inviteCode)
                    )
                    is ConnectMainViewModel.ShowMealDetails -> navController.navigateSafely(
                        MainFragmentDirections.createUserProfileAction(event.lastMeal.userId, event.lastMeal.documentPath)
                    )
                    is ShowMealCommentsKey -> navController.navigateSafely(
                        GlobalNavDirections.actionMealComment(event.userId, event.entryDocumentPath)
                    )
                    // Navigates by destination id, not by a generated direction.
                    ConnectMainViewModel.ClearSelection -> navController.navigateSafelyById(R.id.connectAddFragment)
                    // The messages list is the main screen's Messages tab, so the tab is selected.
                    ConnectMainViewModel.DismissDetails -> activity?.findViewById<BottomNavigationView>(R.id.bottom_navigation)?.selectedItemId = R.id.friendsFragment
                    // ShowAction is a single object, so it is matched by equality.
                    ShowAction -> navController.navigateSafely(MainFragmentDirections.defaultAction())
                }
            }
            // Subtracts only the events just handled from the current state. Events queued
            // meanwhile survive. For example, handled [A, B] and current [A, B, C] leave [C], and
            // every copy of A or B is removed.
            mainViewModel.setState(mainViewModel.currentState().copy(events = mainViewModel.currentState().events - state.events.toSet()))
        }
    }

}
