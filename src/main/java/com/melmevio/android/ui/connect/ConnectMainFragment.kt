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
import theme.ThemedContent
import sheet.rememberCommentSheetState
import logging.AppLogger
import viewmodel.launchJob
import com.melmevio.android.data.firebase.InviteFriend
import com.melmevio.android.data.firebase.OpenFriend
import com.melmevio.android.data.firebase.OpenSettings
import connect.HiltConnectMainFragment
import connect.InviteCodeReceivedJob
import connect.OpenFriendReceivedJob
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ConnectMainFragment : HiltConnectMainFragment() {

    private val mainViewModel: ConnectMainViewModel by viewModels()
    private val screenViewModel: ConnectScreenViewModel by viewModels()
    /**
     * The instance is scoped to the activity, so deeplinks it receives reach this fragment.
     */
    private val deeplinkViewModel: MainSharedViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val binding = ComposeOnlyBinding.inflate(inflater, container, false)

        binding.secondView.setContent {

            val sheetState = rememberCommentSheetState()

            // Runs once when this composition starts and is cancelled when the composition leaves.
            LaunchedEffect(Unit) {
                LoadConnectDataCoroutine(sheetState)
            }

            ThemedContent {
                ConnectMainContent(this)
            }
        }

        return binding.firstView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is RESUMED. It is cancelled on pause and
            // restarts on each resume, and the view lifecycle ends it when the view is destroyed.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                deeplinkViewModel.deeplinkChannel.collect { deeplink ->
                    if (deeplink != null) {
                        // Handle the deeplink
                        AppLogger.instance.log("Deeplink received: $deeplink")
                        when(deeplink) {
                            is OpenFriend -> {
                                mainViewModel.launchJob(job = OpenFriendReceivedJob(deeplink, mainViewModel))
                            }
                            is InviteFriend -> {
                                mainViewModel.launchJob(
                                    job = InviteCodeReceivedJob(mainViewModel, deeplink.inviteCode)
                                )
                            }
                            OpenSettings -> {

                            }
                            else -> {
                                // do nothing
                            }
                        }

                        // Every non-null deeplink is consumed here, including OpenSettings and
                        // unmatched types, once any job for it has been launched. Null values are
                        // neither handled nor consumed.
                        deeplinkViewModel.consumeCurrentDeeplink2()
                    }
                }
            }
        }
    }

}
