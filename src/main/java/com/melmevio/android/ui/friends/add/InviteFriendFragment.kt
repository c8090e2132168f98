/*
 * Drives the friend-invite screen, with a view model that produces screen states and one-off
 * events. While the view is at least STARTED, each state from uiStateFlow picks a flipper page,
 * loads the avatar and, for the invite-link page, enables and wires the link and code buttons.
 * Events from the view model become a share chooser, a back pop or a navigation action. Results
 * come back through the current back stack entry's saved state: an index picked in the more
 * dialog, and an edit-profile flag that triggers a reload.
 */
package com.melmevio.android.ui.friends.add

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import base.UiEvent
import co.bridato.rainbowcake.internal.livedata.ObserverHandler
import coil.load
import coil.transform.CircleCropTransformation
import com.melmevio.android.R
import com.melmevio.android.databinding.FragmentInviteFriendBinding
import com.melmevio.android.ui.settings.SettingsViewModel
import com.melmevio.android.ui.settings.editprofile.EditProfileFragment
import app.friends.ui.AvatarState
import app.friends.ui.Normal
import app.friends.ui.Premium
import app.friends.ui.InviteFriendClickListener
import app.friends.ui.InviteFriendHiltFragment
import app.friends.ui.InviteLinkClickListener
import app.friends.ui.InviteFriendNavigationArgs2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import navigation.navigateSafely
import app.ui.LoaderOverlay
import app.ui.NavigateBackAction
import app.model.UserPremiumData

/**
 * The base class is parameterised with AvatarState as the view state, the view model type and the
 * generated view binding for this layout.
 */
class InviteFriendFragment : InviteFriendHiltFragment<AvatarState, InviteFriendViewModel, FragmentInviteFriendBinding>() {

    companion object {
        /**
         * Saved-state key under which the more dialog's picked index is read back in
         * onViewCreated.
         */
        val selectedItemIndexKey: String by lazy { "selectedItemIndexKey" }
    }

    /**
     * Loads the image at [id] into the avatar, or shows the placeholder when there is none.
     * @param id String
     */
    private fun loadAvatar(id: String?) {
        // A non-null id is handed to Coil, which shows the placeholder while loading, crossfades
        // in and crops to a circle. A null id makes no request and sets the placeholder drawable
        // directly.
        if (id != null) {
            binding.avatar.load(id) {
                crossfade(true)
                placeholder(R.drawable.ic_profile_avatar_placeholder)
                transformations(CircleCropTransformation())
            }
        } else {
            binding.avatar.setImageResource(R.drawable.ic_profile_avatar_placeholder)
        }
    }

    /**
     * Assigned in onViewCreated before the state collection starts, so every show or hide call
     * below finds it set.
     */
    lateinit var loader: LoaderOverlay

    /**
     * Events matched by value (NavigateBackAction, ShareInvite, FriendSettingsEvent) are single
     * objects; the others are matched by type because they carry data. Anything unmatched goes to
     * the base class.
     */
    override fun handleEvent(event: UiEvent) {
        when (event) {
            NavigateBackAction -> findNavController().popBackStack()
            is InviteFriendViewModel.SendInviteLink -> {
                // Builds a plain-text ACTION_SEND whose text is the invite_link_with_text string
                // with the event's link formatted into it.
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        getString(R.string.invite_link_with_text, event.link)
                    )
                    type = "text/plain"
                }
                // A null title is passed to the chooser, so no custom heading is set and the user
                // picks the target app.
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            }
            is InviteFriendViewModel.ShowInviteCode -> navigateSafely(
                findNavController(),
                InviteFriendNavigationArgs2.actionInviteFriendToShowFriendCode(event.code)
            )
            is InviteFriendViewModel.CloseInvite -> navigateSafely(
                findNavController(),
                ActionOnlyNavDirections(R.id.action_inviteFriendFragment_to_enterFriendCodeFragment)
            )
            // Opens the more dialog; its choice returns as an index under selectedItemIndexKey.
            InviteFriendViewModel.ShareInvite -> navigateSafely(
                findNavController(),
                ActionOnlyNavDirections(R.id.action_inviteFriendFragment_to_inviteFriendMoreDialogFragment)
            )
            SettingsViewModel.FriendSettingsEvent -> navigateSafely(
                findNavController(),
                ActionOnlyNavDirections(R.id.action_inviteFriendFragment_to_manageFriendSettings)
            )
            else -> super.handleEvent(event)
        }
    }

    override fun render(viewState: AvatarState) {
    }

    override fun createViewModel(): InviteFriendViewModel =
        ViewModelProvider(this).get(InviteFriendViewModel::class.java)

    /**
     * Passes the generated binding's three-argument inflate as a function reference instead of
     * inflating here.
     */
    override val bindingInflater: (
        LayoutInflater, ViewGroup?, Boolean
    ) -> FragmentInviteFriendBinding
        get() = FragmentInviteFriendBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same listener class serves all three buttons, told apart by the index: 0 close, 1
        // enter code, 2 more.
        binding.buttonClose.setOnClickListener(InviteFriendClickListener(this, 0))
        binding.buttonEnterCode.setOnClickListener(InviteFriendClickListener(this, 1))
        binding.buttonMore.setOnClickListener(InviteFriendClickListener(this, 2))
        loader = LoaderOverlay(binding.loaderContainer, delayMillis = 1000L)

        // repeatOnLifecycle restarts the collection on each start and cancels it on stop, so no
        // view is touched while the fragment is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest cancels work still running for an older state when a newer one
                // arrives.
                viewModel.uiStateFlow.collectLatest { state ->
                    when (state) {
                        //**********************//
                        // SHOW INVITE LINK VIEW STATE
                        //**********************//
                        is Normal -> {
                            loader.hide()

                            binding.childNormal.root.isVisible = true
                            // Flipper child 0 is the invite-link page; child 1 is the premium-only
                            // page used below.
                            binding.flipper.displayedChild = 0
                            loadAvatar(state.avatarUrl)

                            binding.childNormal.inviteLink.text = state.premiumData.inviteLink
                            // Each button is enabled only for a non-blank value, so null, "" or "
                            // " leave it disabled.
                            binding.childNormal.buttonSendInviteLink.isEnabled =
                                !state.premiumData.inviteLink.isNullOrBlank()
                            binding.childNormal.buttonShowInviteCode.isEnabled =
                                !state.premiumData.inviteCode.isNullOrBlank()

                            // Listeners are attached only for non-null values, with index 0 for
                            // the link and 1 for the code. An empty but non-null value still gets
                            // a listener, but its button stays disabled.
                            state.premiumData.inviteLink?.let { link ->
                                binding.childNormal.buttonSendInviteLink.setOnClickListener(InviteLinkClickListener(this@InviteFriendFragment, link, 0))
                            }
                            state.premiumData.inviteCode?.let { code ->
                                binding.childNormal.buttonShowInviteCode.setOnClickListener(InviteLinkClickListener(this@InviteFriendFragment, code, 1))
                            }
                        }
                        //**********************//
                        // SHOW INVITE ONLY FOR PREMIUM VIEW STATE
                        //**********************//
                        is Premium -> {
                            loader.hide()
                            binding.flipper.displayedChild = 1
                            loadAvatar(state.avatarUrl)
                        }
                        //**********************//
                        // LOADING VIEW STATE
                        //**********************//
                        else -> {
                            // Any state that is neither Normal nor Premium counts as loading.
                            loader.show()
                        }
                    }
                }
            }
        }

        // A row picked in the invite-more dialog arrives as an index in this entry's saved state.
        findNavController().currentBackStackEntry?.savedStateHandle?.let {
            // The handler receives both the fragment and the LiveData it observes.
            val liveData = it.getLiveData<Int>(selectedItemIndexKey)
            liveData.observe(viewLifecycleOwner, ObserverHandler(this, liveData))
        }

        /**
         * Observe the result sent back by the edit profile screen.
         */
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean?>(
            EditProfileFragment.resultKey()
        )
            ?.let { liveData ->
                liveData.observe(viewLifecycleOwner) { profileChanged ->
                    if (profileChanged == true) {
                        // LiveData redelivers its latest value to a new observer, for example
                        // after the view is recreated. Clearing it stops a single true from
                        // triggering repeated reloads. The null that follows fails the check and
                        // is ignored.
                        liveData.value = null
                        viewModel.reload()
                    }
                }
            }
    }

    // Applies the top system bar inset as top padding of the root view.
    override fun onApplyWindowInsets(insets: WindowInsetsCompat): Boolean {
        super.onApplyWindowInsets(insets)
        val p: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Only the top system-bar inset is applied; the other sides keep their padding.
        binding.root.updatePadding(top = p.top)
        return true
    }

    /**
     * Reports that the status bar should use the light style on this screen.
     */
    override fun isLightStatusBar(): Boolean = true
}

/**
 * Maps friendLink and friendCode to the invite names used by the state rendering. The mapping is
 * private to this file.
 */
private val UserPremiumData.inviteLink get() = friendLink
private val UserPremiumData.inviteCode get() = friendCode
