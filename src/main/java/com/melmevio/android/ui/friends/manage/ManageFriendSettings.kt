/*
 * Shows the user's friend code and invite link, lets them share the link and ask for a new code,
 * and reflects the view model's state on screen. State from ManageFriendViewModel is collected
 * while the view is started and drives the loader, the code text and the share button. Clicks go
 * either straight to handleEvent or to the view model through sendEvent, and handleEvent turns
 * events into a share chooser, a confirmation dialog, snackbars or back navigation. Every cast of
 * viewModel to ManageFriendViewModel relies on createViewModel returning that type.
 */
package com.melmevio.android.ui.friends.manage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import base.BaseViewModel
import base.UiEvent
import com.melmevio.android.R
import app.binding.FragmentManageFriendSettingsBinding
import com.melmevio.android.ui.friends.add.InviteFriendViewModel
import app.ui.CloseAction
import app.ui.LoaderOverlay
import app.ui.MessageEvent
import app.ui.NavigateBackAction
import app.ui.SuccessEvent
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.di2.showErrorSnackbarResource
import app.di2.showSnackbar
import app.di2.showSnackbarResource
import app.friends.resetcode.CodeLoaded
import app.friends.resetcode.FriendSettingsState
import app.friends.resetcode.HiltBaseFragment
import app.friends.resetcode.IdleState
import app.friends.resetcode.ResetCodeLoading
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.obriren.FragmentDialogClickListener

class ManageFriendSettings : HiltBaseFragment<FriendSettingsState, BaseViewModel<FriendSettingsState>, FragmentManageFriendSettingsBinding>() {
    companion object {
        const val INITIAL_FLAG = 0
    }

    /**
     * Assigned at the end of onViewCreated but read by the state collector, which only runs once
     * the view lifecycle reaches STARTED, after onViewCreated has returned.
     */
    private lateinit var loader: LoaderOverlay

    override fun createBinding(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentManageFriendSettingsBinding> =
        FragmentManageFriendSettingsBinding::inflate

    override fun isLightStatusBar() = true

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled on stop and restarted on start, so the screen is redrawn
            // from the current state each time it becomes visible.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                (viewModel as ManageFriendViewModel).state.collectLatest {
                    when (it) {
                        // No code yet: the share button is disabled and the code text is cleared,
                        // so a previously shown code does not linger.
                        IdleState -> {
                            loader.hide()
                            binding.buttonSendInviteLink.isEnabled = false
                            binding.inviteCodeValue.text = null
                        }
                        is CodeLoaded -> {
                            loader.hide()
                            binding.buttonSendInviteLink.isEnabled = true
                            binding.inviteCodeValue.text = it.code
                            // The listener is replaced on each CodeLoaded, so sharing always uses
                            // the link from the most recent state.
                            binding.buttonSendInviteLink.setOnClickListener { _ ->
                                handleEvent(InviteFriendViewModel.SendInviteLink(it.link))
                            }
                        }
                        // Only the loader changes here; the button and code text keep whatever the
                        // previous state set.
                        ResetCodeLoading -> {
                            loader.show()
                        }
                    }
                }
            }
        }

        // The event object is given to the view model; handleEvent below has a branch for this
        // same event that shows the reset confirmation dialog.
        binding.buttonResetCode.setOnClickListener {
            val event = ManageFriendViewModel.ResetFriendCodeEvent
            (viewModel as ManageFriendViewModel).sendEvent(event)
        }

        binding.toolbar.setNavigationOnClickListener {
            (viewModel as ManageFriendViewModel).sendEvent(NavigateBackAction)
        }
        loader = LoaderOverlay(
            binding.loaderContainer,
            activity,
            binding.toolbar
        )
    }

    /**
     * Keeps the root view below the status bar by making its top margin equal to the system bar
     * top inset, while the other margins stay as they are.
     */
    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        val insetValues = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // If the root's layout params carry no margins, the insets are left unapplied.
        val lp = binding.root.layoutParams as? ViewGroup.MarginLayoutParams
        if (lp != null) {
            lp.setMargins(lp.leftMargin, insetValues.top, lp.rightMargin, lp.bottomMargin)
        }
        return true
    }

    override fun handleEvent(event: UiEvent) {
        when (event) {
            is InviteFriendViewModel.SendInviteLink -> {
                // Sends the link as plain text inside the formatted invite string, and the chooser
                // (with no title) lets the user pick the app to share it with.
                val share = Intent()
                share.apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT, getString(
                            R.string.invite_link_with_text, event.link
                        )
                    )
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(share, null))
            }
            ManageFriendViewModel.ResetFriendCodeEvent -> {
                // The reset only goes ahead through the positive button; the negative button has
                // no listener and just dismisses the dialog.
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle(R.string.reset_friend_code_dialog_title)
                    .setMessage(R.string.reset_friend_code_dialog_message)
                    .setPositiveButton(
                        R.string.reset,
                        FragmentDialogClickListener(this)
                    )
                    .setNegativeButton(R.string.common_cancel, null)
                    .show()
            }
            SuccessEvent -> {
                binding.root.showSnackbarResource(R.string.success)
            }
            // CloseAction is shown here as a network error message.
            CloseAction -> {
                binding.root.showErrorSnackbarResource(R.string.error_network)
            }
            is MessageEvent -> {
                binding.root.showSnackbar(event.text)
            }
            NavigateBackAction -> {
                findNavController().navigateUp()
            }
            else -> super.handleEvent(event)
        }
    }

    override fun renderState(viewState: FriendSettingsState) {

    }

    override fun createViewModel(): BaseViewModel<FriendSettingsState> {
        // The provider is scoped to this fragment, so the view model lives as long as the fragment
        // does and is reused across view recreation.
        return ViewModelProvider(this)[ManageFriendViewModel::class.java]
    }
}
